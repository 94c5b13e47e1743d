/*
 * Sends the app's Timber messages to a rolling log file through SLF4J and Logback. The constructor
 * rebuilds the shared Logback context: it resets the context, attaches a rolling file appender to
 * the root logger and sets the root level. After that, log() maps each Android priority onto the
 * static SLF4J logger, whose output reaches that appender through the root.
 */
package app.logging;

import timber.log.Timber;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.StatusPrinter;

import java.io.File;
import java.nio.charset.Charset;

/**
 * a log tree to print the logs on a file with a
 * rolling policy
 */

public class FileLogTree extends Timber.DebugTree {

   /**
    * Created when the class loads, before configure runs; its output still reaches the file
    * because it inherits the appender that is later added to the root logger.
    */
   private static org.slf4j.Logger logger
         = org.slf4j.LoggerFactory.getLogger(FileLogTree.class);


   public FileLogTree(Context appContext) {
      configure(appContext);
   }

   // configure the logger
   private void configure(Context appContext) {

      // The cast holds only when Logback is the SLF4J binding; otherwise it throws
      // ClassCastException.
      ch.qos.logback.classic.LoggerContext context = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();

      // Resetting drops appenders and levels set earlier, so building a second tree replaces the
      // file setup instead of adding a second appender.
      context.reset();

      // setup RollingFileAppender
      RollingFileAppender rollingFileAppender = new RollingFileAppender<>();
      rollingFileAppender.setContext(context);
      rollingFileAppender.setAppend(true);
      rollingFileAppender.setFile(getLogFile(appContext).getAbsolutePath());

      // setup the rolling file policy
      SizeAndTimeBasedFNATP triggeringPolicy = new SizeAndTimeBasedFNATP<>();
      triggeringPolicy.setContext(context);
      // Within one day the file rolls once it passes 1MB; %i in the pattern numbers those rolls,
      // and %d starts a new series each day.
      triggeringPolicy.setMaxFileSize(FileSize.valueOf("1MB"));

      TimeBasedRollingPolicy rollingPolicy = new TimeBasedRollingPolicy<>();
      rollingPolicy.setContext(context);
      rollingPolicy.setFileNamePattern(getLogDirectory(appContext).getAbsolutePath() + "/sampleapp-log.%d{yyyy-MM-dd}.%i.log");
      // Archives older than five daily periods are removed.
      rollingPolicy.setMaxHistory(5);
      rollingPolicy.setTimeBasedFileNamingAndTriggeringPolicy(triggeringPolicy);
      rollingPolicy.setParent(rollingFileAppender);
      rollingPolicy.start();


      // pattern layout for the file logs
      ch.qos.logback.classic.encoder.PatternLayoutEncoder filePattern = new ch.qos.logback.classic.encoder.PatternLayoutEncoder();
      filePattern.setContext(context);
      filePattern.setCharset(Charset.forName("UTF-8"));
      filePattern.setPattern("%date %level [%thread] %msg%n");
      filePattern.start();

      rollingFileAppender.setRollingPolicy(rollingPolicy);
      rollingFileAppender.setEncoder(filePattern);
      // Started last, after its policy and encoder, and only then added to the root logger.
      rollingFileAppender.start();


      ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) org.slf4j.LoggerFactory.getLogger("ROOT");

      // DEBUG lets through every level that log() forwards.
      rootLogger.setLevel(ch.qos.logback.classic.Level.DEBUG);
      rootLogger.addAppender(rollingFileAppender);


      // Prints the context's status messages, including configuration errors, to standard output.
      StatusPrinter.print(context);
   }



   /**
    * get the file where to write the current logs
    * */
   public static File getLogFile(Context context) {
      return new File(getLogDirectory(context),"sampleapp-log-latest.log");
   }

   /**
    * the directory where log files should be written
    * */
   public static File getLogDirectory(Context context) {

      // Created on demand on every call, including each call to getLogFile.
      File logDirectory = new File(
            context.getFilesDir(),
            "logs");

      if (!logDirectory.exists() )
         logDirectory.mkdirs();

      return logDirectory;
   }

   // forward the message to the file logger, verbose messages are dropped
   @Override
   protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {

      if(priority == Log.VERBOSE)
         return;

      // A null tag becomes the text "null"; the tag goes inside the message because the file
      // pattern has no logger-name field.
      String mes = tag+": "+message;


      // Assert and any unlisted priority match no case and are not written; the throwable is not
      // passed on, so only the text reaches the file.
      switch (priority){
         case Log.DEBUG:
            logger.debug(mes);
            break;
         case Log.ERROR:
            logger.error(mes);
            break;
         case Log.INFO:
            logger.info(mes);
            break;
         case Log.WARN:
            logger.warn(mes);
            break;
      }
   }

}
