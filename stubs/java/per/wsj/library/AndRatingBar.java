/*
 * Stand-in for per.wsj.library.AndRatingBar, a library that no registry reached here serves.
 * Written from the app's callers, which only declare it in layouts and call the inherited
 * setRating: a plain RatingBar.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
