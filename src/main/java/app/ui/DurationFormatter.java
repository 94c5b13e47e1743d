package app.ui;

/**
 *  Utility class to help format duration miliseconds to string format
 */
public class DurationFormatter {

    /**
     * format the given value,
     * assumed to be in milliseconds, into a text
     * we are interested in.
     *
     * for time, this method returns a text in the
     * format h:mm:ss, the hours only when there are any
     *
     * if the mins or secs of the time are less than 10, a leading
     * 0 is added to them 7:08 instead of 7:8
     * */
    public static String formatDuration(long milliseconds){

        // work in milliseconds
        int hrs = (int) (milliseconds / (1000 * 60 * 60) );
        // the remainder is below one hour, 3600000 ms, so the cast to int loses nothing
        int min = (int) (milliseconds % (1000 * 60 * 60) ) / (1000*60);
        // 3725000 ms gives hrs 1, min 2, sec 5, formatted as "1:02:05"
        int sec = (int) (milliseconds % (1000 * 60 * 60) % (1000* 60)/1000 );


        String duration = "";

        // without hours the minutes still get two digits, so 65000 ms gives "01:05"
        if(hrs>0){
            duration += hrs+":";
        }

        duration += min<10?("0"+min):(""+min);
        duration += ":";
        duration += sec<10?("0"+sec):(""+sec);


        return duration;

    }
}
