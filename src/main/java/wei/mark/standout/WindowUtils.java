/*
 * Static helpers for bit flags, dp-to-pixel conversion and a bounce animation on a view.
 */
package wei.mark.standout;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class WindowUtils {

	/**
	 * determine if flags contains the flag
	 */
	public static boolean hasFlag(int flags, int flag) {
		// Every bit of flag must be set. With flags 0b0110, flag 0b0010 gives true and flag 0b0011
		// gives false; flag 0 always gives true.
		return ((flags & flag) == flag);
	}

	/**
	 * convenience method to convert dp to pixels
	 */
	public static float dpToPx(float dp) {
		// The system display metrics are used, not a context's. densityDpi is stored as a float,
		// so the division below is not integer division: at 480 dpi, 480/160 = 3, so 10 dp becomes
		// 30 px.
		float densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
		return (dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * create a bounce animation on a view
	 */
	public static ObjectAnimator createBounceAnimation(View view) {
		// Direction 1 keeps the default tilt sign.
		return createBounceAnimation(view, 1);
	}

	/**
	 * create a bounce animation on a view that bounces left and right
	 */
	public static ObjectAnimator createBounceAnimation(View view,
			float direction) {
		// The animator is returned unstarted, so the caller must call start. Over 1000 ms, scale
		// drops to 0.9 until 200 ms, jumps to 1.5 at 300 ms, holds until 900 ms and returns to 1.
		// Rotation swings by 3 times direction degrees, alternating sign each tenth; direction -1
		// mirrors the swing and direction 2 doubles it to 6 degrees.
		return ObjectAnimator
				.ofPropertyValuesHolder(
						view,
						PropertyValuesHolder
								.ofKeyframe(
										View.SCALE_X,
										Keyframe.ofFloat(0, 1),
										Keyframe.ofFloat(.1f, .9f),
										Keyframe.ofFloat(.2f, .9f),
										Keyframe.ofFloat(.3f, 1.5f),
										Keyframe.ofFloat(.4f, 1.5f),
										Keyframe.ofFloat(.5f, 1.5f),
										Keyframe.ofFloat(.6f, 1.5f),
										Keyframe.ofFloat(.7f, 1.5f),
										Keyframe.ofFloat(.8f, 1.5f),
										Keyframe.ofFloat(.9f, 1.5f),
										Keyframe.ofFloat(1, 1)),
						PropertyValuesHolder
								.ofKeyframe(
										View.SCALE_Y,
										Keyframe.ofFloat(0, 1),
										Keyframe.ofFloat(.1f, .9f),
										Keyframe.ofFloat(.2f, .9f),
										Keyframe.ofFloat(.3f, 1.5f),
										Keyframe.ofFloat(.4f, 1.5f),
										Keyframe.ofFloat(.5f, 1.5f),
										Keyframe.ofFloat(.6f, 1.5f),
										Keyframe.ofFloat(.7f, 1.5f),
										Keyframe.ofFloat(.8f, 1.5f),
										Keyframe.ofFloat(.9f, 1.5f),
										Keyframe.ofFloat(1, 1)),
						PropertyValuesHolder
								.ofKeyframe(
										View.ROTATION,
										Keyframe.ofFloat(0, 0),
										Keyframe.ofFloat(.1f, -3 * direction),
										Keyframe.ofFloat(.2f, -3 * direction),
										Keyframe.ofFloat(.3f, 3 * direction),
										Keyframe.ofFloat(.4f, -3 * direction),
										Keyframe.ofFloat(.5f, 3 * direction),
										Keyframe.ofFloat(.6f, -3 * direction),
										Keyframe.ofFloat(.7f, 3 * direction),
										Keyframe.ofFloat(.8f, -3 * direction),
										Keyframe.ofFloat(.9f, 3 * direction),
										Keyframe.ofFloat(1, 0)))
				.setDuration(1000);
	}
}
