package app.logging;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * a throwable built only for reporting, whose stack trace starts at the caller of the logger
 */
public class TrimmedStackException extends Throwable {

   public TrimmedStackException(String message) {
      super(message);
   }
   
    private boolean isLoggerFrame(StackTraceElement element){
 	   // only an exact class name match counts, so frames of nested classes or subclasses are not
 	   // treated as logger frames
 	   return element.getClassName().equals( Timber.class.getName() );
    }
    
    
    /**
     * the Throwable constructor calls this, so the trimming already happens when the object is
     * created
     */
    @Override
    public Throwable fillInStackTrace() {
 	   // this must run first so that getStackTrace has frames to filter
 	   super.fillInStackTrace();  //fills in the execution stack trace
 	   Iterator<StackTraceElement> iterator = Arrays.asList(  getStackTrace()  ).iterator();
 	   
        List<StackTraceElement> wanted = new ArrayList<>();
 	   
 	   /* 
 	    * Search for the first log line. 
 	    * 
 	    * it keeps looping until a logging call is reached, but does
 	    * nothing with it
 	    */
 	   while ( iterator.hasNext() && !isLoggerFrame(  iterator.next()  )  ) ;
 	   // the iterator is now just past the first logger frame; if none was found it is exhausted
 	   // and the trace ends up empty
 	   boolean passedThrough = false;
 	   
 	   /*
 	    * loop over the remaining elements of the stack trace 
 	    *  and keep them all in the non filtered stack trace 
 	    *  except the logger calls that directly follow
 	    *  */
 	   while (  iterator.hasNext() ) {
 		   
 		   StackTraceElement element = iterator.next();
 		   
 		   // only the logger frames that directly follow are skipped; later logger frames deeper
 		   // in the stack are kept
 		   if ( !passedThrough && isLoggerFrame( element ) )
 			   continue; // we do not keep
 		   				 // other calls to the logger
 		   else
 			   passedThrough = true;
 		   
 		   wanted.add(element);
 	   }  
 		   
 	   StackTraceElement[] trimmed = new StackTraceElement[wanted.size()];
         wanted.toArray( trimmed  );
 	   
 	   setStackTrace( trimmed );
 	   // returns this, as the fillInStackTrace contract requires
 	   return this;
    }	
	
}
