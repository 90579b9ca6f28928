/*
 * Attached to a snapshot's show animation; when the animation ends it hides the given
 * SnapshotAnimationListener's imageView and drops its drawable, so the live window beneath shows
 * again.
 */
package wei.mark.standout;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a snapshot's show animation: the snapshot view goes, uncovering the window itself.
 */
class ShowAnimationListener implements Animation.AnimationListener {
	final SnapshotAnimationListener snapshot;

	ShowAnimationListener(SnapshotAnimationListener snapshot) {
		this.snapshot = snapshot;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		snapshot.imageView.setVisibility(View.GONE);
		snapshot.imageView.setImageDrawable(null);
	}

}
