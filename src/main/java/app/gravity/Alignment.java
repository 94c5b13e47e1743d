package app.gravity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

/**
 * Each constant maps to a horizontal Gravity value and to a view text-alignment value; START and
 * END follow layout direction only on API 17 and above.
 */
public enum Alignment {
  START,
  CENTER,
  END;

  /**
   * Evaluated once at class load. Below API 17 the absolute LEFT and RIGHT gravities are returned,
   * so older devices always align left-to-right.
   */
  private static final boolean isRtlSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

  /** @return a level constant returned from {@link android.view.Gravity Gravity}. */
  @SuppressLint("RtlHardcoded")
  public int getGravity() {
    switch (this) {
      case START: return isRtlSupported ? Gravity.START : Gravity.LEFT;
      case CENTER: return Gravity.CENTER_HORIZONTAL;
      case END: return isRtlSupported ? Gravity.END : Gravity.RIGHT;
    }

    // Not reachable for the three constants. A switch on an enum does not count as exhaustive, so
    // the method needs this terminating statement.
    throw new IllegalStateException("Invalid gravity constant");
  }

  /** @return a level constant used for the text alignment in a TextView. */
  @TargetApi(17)
  public int getTextAlignment() {
    // The TEXT_ALIGNMENT constants belong to API 17. The annotation only silences lint, so callers
    // must check the version themselves.
    switch (this) {
      case START: return View.TEXT_ALIGNMENT_VIEW_START;
      case CENTER: return View.TEXT_ALIGNMENT_CENTER;
      case END: return View.TEXT_ALIGNMENT_VIEW_END;
      // Not reachable for the three constants. It falls back to START so the method always returns
      // a value.
      default: return View.TEXT_ALIGNMENT_VIEW_START;
    }
  }
}
