package app.logging;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.e_2;
import ch.qos.logback.core.rolling.h_2;
import ch.qos.logback.core.util.n;

import java.io.File;
import java.nio.charset.Charset;

/**
 * a log tree to print the logs on a file with a
 * rolling policy
 */

public class FileLogTree extends l.a.a_2.b_2 {

   /**
    * one static logger is shared by every instance of this tree
    */
   private static j.a.c_2 logger
         = j.a.d_2.a(FileLogTree.class);


   /**
    * configuration runs in the constructor, so the file output is set up before the first message
    * arrives
    */
   public FileLogTree(Context appContext) {
      configure(appContext);
   }

   // configure the logger
   private void configure(Context appContext) {

      // the factory result must be this concrete type, otherwise the cast throws
      // ClassCastException
      d.a.a.a.d_2 context = (d.a.a.a.d_2) j.a.d_2.e();

      context.o();

      // setup RollingFileAppender
      RollingFileAppender rollingFileAppender = new RollingFileAppender<>();
      rollingFileAppender.a(context);
      rollingFileAppender.a(true);
      // the live log file sits in the same logs directory as the rolled files; getLogDirectory
      // creates that directory if it is missing
      rollingFileAppender.g(getLogFile(appContext).getAbsolutePath());

      // setup the rolling file policy
      e_2 rollingPolicy = new e_2<>();
      rollingPolicy.a(context);
      // size limit for a single log file
      rollingPolicy.g("1MB");

      h_2 fixedWindowRollingPolicy = new h_2<>();
      fixedWindowRollingPolicy.a(context);
      // rolled files are named by day and a running index, so several files from one day stay
      // apart
      fixedWindowRollingPolicy.f(getLogDirectory(appContext).getAbsolutePath() + "/sampleapp-log.%d{yyyy-MM-dd}.%i.log");
      fixedWindowRollingPolicy.a(5);
      fixedWindowRollingPolicy.a(rollingPolicy);
      fixedWindowRollingPolicy.a(rollingFileAppender);
      // the policy and the layout are started before the appender is started, so the appender
      // begins with both ready
      fixedWindowRollingPolicy.start();


      // pattern layout for the file logs
      d.a.a.a.g.a_2 filePattern = new d.a.a.a.g.a_2();
      filePattern.a(context);
      filePattern.a(Charset.forName("UTF-8"));
      // each line holds date, level, thread name and message, then a line separator
      filePattern.f("%date %level [%thread] %msg%n");
      filePattern.start();

      rollingFileAppender.a(fixedWindowRollingPolicy);
      rollingFileAppender.a(filePattern);
      rollingFileAppender.start();


      // the appender is attached at the root, so loggers of every name, including the static one
      // above, reach the file
      d.a.a.a.c_2 rootLogger = (d.a.a.a.c_2) j.a.d_2.a("ROOT");

      rootLogger.a(d.a.a.a.b_2.h);
      rootLogger.a(rollingFileAppender);


      n.a(context);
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

      // the directory and any missing parents are created on first use
      File logDirectory = new File(
            context.getFilesDir(),
            "logs");

      if (!logDirectory.exists() )
         logDirectory.mkdirs();

      return logDirectory;
   }

   // forward the message to the file logger, verbose messages are dropped
   @Override
   protected void a(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {

      if(priority == Log.VERBOSE)
         return;

      // a null tag is written as the text "null", for example "null: started"
      String mes = tag+": "+message;


      // only these four priorities are written; anything else, such as ASSERT, is dropped
      switch (priority){
         case Log.DEBUG:
            logger.d(mes);
            break;
         case Log.ERROR:
            logger.a(mes);
            break;
         case Log.INFO:
            logger.c(mes);
            break;
         case Log.WARN:
            logger.b(mes);
            break;
      }
   }

}
