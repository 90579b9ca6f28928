/*
 * Chains two animations on one ImageView. When the first animation ends, the view is given the
 * stored bitmap, and the stored follow-up animation is started on it with a ShowAnimationListener
 * attached.
 */
package wei.mark.standout;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

class SnapshotAnimationListener implements Animation.AnimationListener {
	final StandOutWindow window;
	final Bitmap bitmap;
	final ImageView imageView;
	final Animation animation;

	SnapshotAnimationListener(StandOutWindow window, Bitmap bitmap,
			ImageView imageView, Animation animation) {
		this.window = window;
		this.bitmap = bitmap;
		this.imageView = imageView;
		this.animation = animation;
	}

	/**
	 * Start and repeat need no handling; only the end of the first animation triggers the swap.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// now set show animation
		imageView.setImageDrawable(new BitmapDrawable(window.getResources(), bitmap));
		// The parameter named animation shadows the field, so this.animation is needed to pick the
		// stored follow-up rather than the one that just ended.
		this.animation.setAnimationListener(new ShowAnimationListener(this));
		imageView.startAnimation(this.animation);
	}

}
