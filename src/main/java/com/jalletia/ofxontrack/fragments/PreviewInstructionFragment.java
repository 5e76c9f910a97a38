/*
 * Shows capture instructions for one camera preview type. onViewCreated reads the type from the
 * arguments, fills the bullet texts and example images, wires the swipe and close gestures and
 * loads the four animations. Two sliding cards, how-to-take and see-example, share one backdrop:
 * opening a card fades out infoRotateGrp1 and shows a transparent overlay whose tap closes that
 * card. showPreview layers a full image preview over the example card. The rotate operator only
 * moves infoRotateGrp1 by changing its FrameLayout gravity, and onViewCreated replays a rotation
 * the operator marks as pending.
 */
package com.jalletia.ofxontrack.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentPreviewInstructionBinding;
import com.jalletia.ofxontrack.utils.image.ImageType;
import com.jalletia.ofxontrack.utils.interfaces.RotateOperation;

public class PreviewInstructionFragment extends Fragment implements RotateOperation {

    FragmentPreviewInstructionBinding previewInstructionBinding;

    Animation slideUp, slideDown, fadeIn, fadeOut;
    GestureDetector gestureDetector;

    public static final String INSTRUCTION_TAG = "OFX_INSTRUCTION";

    /**
     * These are set by setInstructionForPreview for the current type and stay null before it runs.
     * They are public, and the binding receives this fragment as its handler.
     */
    public Integer goodImageId, badImageId, firstInstructionBulletId;

    ImageType previewType;


    /**
     * Each hook sets the gravity of infoRotateGrp1 inside its FrameLayout parent: TOP for no
     * rotation, START for left, END for right and BOTTOM for flipped. Before onCreateView the
     * binding is null, so the access throws NullPointerException and the hook returns
     * NOT_POSSIBLE_NOW instead of SUCCESS.
     */
    private final RotateOperator rotateOperator = new RotateOperator() {
        @Override
        protected RotationStatus noRotate() {
            try {
                ((FrameLayout.LayoutParams) previewInstructionBinding.infoRotateGrp1.getLayoutParams())
                        .gravity = Gravity.TOP;
            } catch (NullPointerException nullPointerException) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }

            return RotationStatus.SUCCESS;
        }

        @Override
        protected RotationStatus rotateLeft() {
            try {
                ((FrameLayout.LayoutParams) previewInstructionBinding.infoRotateGrp1.getLayoutParams())
                        .gravity = Gravity.START;

            } catch (NullPointerException nullPointerException) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
            return RotationStatus.SUCCESS;
        }

        @Override
        protected RotationStatus rotateRight() {
            try {
                ((FrameLayout.LayoutParams) previewInstructionBinding.infoRotateGrp1.getLayoutParams())
                        .gravity = Gravity.END;
            } catch (NullPointerException nullPointerException) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
            return RotationStatus.SUCCESS;
        }

        @Override
        protected RotationStatus flipUp() {
            try {
                ((FrameLayout.LayoutParams) previewInstructionBinding.infoRotateGrp1.getLayoutParams())
                        .gravity = Gravity.BOTTOM;
            } catch (NullPointerException nullPointerException) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
            return RotationStatus.SUCCESS;
        }
    };

    @Override
    public RotateOperator getRotateOperator() {
        return rotateOperator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        previewInstructionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_instruction,
                container, false);
        // Exposes this fragment to the layout's binding expressions under the name handler.
        previewInstructionBinding.setHandler(this);

        return previewInstructionBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle args= requireArguments();

        // getInt yields 0 when the key is absent, so ImageType.from then receives 0.
        previewType= ImageType.from(args.getInt("CameraImageNumber"));

        setInstructionForPreview(previewType);

        /* Initialize gesture */
        initialiseGesture();

        // The first-launch expandHowToTake call below relies on these already being loaded, since
        // toggleCard and showBackdrop pass them to startAnimation.
        slideUp = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down);

        fadeIn = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out);
        // A rotation the operator holds as pending is applied now that infoRotateGrp1 exists.
        if (getRotateOperator().rotationPending) {
            getRotateOperator().rotateViews(getRotateOperator().requestedRotation);
        }
        // Only the presence of firstLoginFlag is checked, not its value, so the how-to card opens
        // by itself only while this activity's private preferences lack the key. Because the key
        // is written first, later visits skip it. apply() writes to disk asynchronously, but the
        // in-memory preferences hold the key at once.
        SharedPreferences sharedPreferences= requireActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        if(!sharedPreferences.contains("firstLoginFlag")) {
            editor.putBoolean("firstLoginFlag",false);
            editor.apply();
            expandHowToTake(true);
        }
    }

    private void setInstructionForPreview(ImageType previewType) {
        /* Set text information related to the current preview image */

        int helpImageId = 0, illustrationImageId = 0;
        // Bullets two and three start from shared defaults, and only the cases that differ
        // override them. For example, RIGHT_SIDE ends with info_right_side_1, info_landscape_2 and
        // the default info_normal_3, while LOWER_TEETH keeps both defaults.
        int secondInstructionBulletId=R.string.info_reverse_portrait_2, thirdInstructionBulletId= R.string.info_normal_3;
        switch (previewType) {
            case LOWER_TEETH:
                helpImageId = R.mipmap.help_lower_teeth;
                illustrationImageId = R.mipmap.lower_teeth_img;
                firstInstructionBulletId = R.string.info_lower_teeth_1;
                goodImageId = R.mipmap.eg_lower_good;
                badImageId = R.mipmap.eg_lower_bad;
                break;

            case UPPER_TEETH:
                helpImageId = R.mipmap.help_upper_teeth;
                illustrationImageId = R.mipmap.upper_teeth_img;
                firstInstructionBulletId = R.string.info_upper_teeth_1;
                goodImageId = R.mipmap.eg_upper_good;
                badImageId = R.mipmap.eg_upper_bad;

                break;

            case RIGHT_SIDE:
                helpImageId = R.mipmap.help_right_bite;
                illustrationImageId = R.mipmap.rightside_aligner_img;
                firstInstructionBulletId = R.string.info_right_side_1;
                goodImageId = R.mipmap.eg_right_good;
                badImageId = R.mipmap.eg_right_bad;
                secondInstructionBulletId=R.string.info_landscape_2;

                break;

            case LEFT_SIDE:
                helpImageId = R.mipmap.help_left_bite;
                illustrationImageId = R.mipmap.leftside_aligner_img;
                firstInstructionBulletId = R.string.info_left_side_1;
                goodImageId = R.mipmap.eg_left_good;
                badImageId = R.mipmap.eg_left_bad;
                secondInstructionBulletId=R.string.info_landscape_2;
                break;

            case FRONT_TEETH:
                helpImageId = R.mipmap.help_front_bite;
                illustrationImageId = R.mipmap.teeth_aligner_img;
                firstInstructionBulletId = R.string.info_front_view_1;
                goodImageId = R.mipmap.eg_frontteeth_good;
                badImageId = R.mipmap.eg_front_bad;
                thirdInstructionBulletId=R.string.info_pull_down_3;
                secondInstructionBulletId=R.string.info_portrait_2;
                break;

            // Any other type gets the front-bite set, which matches FRONT_TEETH except for the
            // first bullet and the good example image.
            default:
                helpImageId = R.mipmap.help_front_bite;
                illustrationImageId = R.mipmap.teeth_aligner_img;
                firstInstructionBulletId = R.string.info_front_bite_1;
                goodImageId = R.mipmap.eg_frontbite_good;
                badImageId = R.mipmap.eg_front_bad;
                thirdInstructionBulletId=R.string.info_pull_down_3;
                secondInstructionBulletId=R.string.info_portrait_2;
                break;
        }

        // Every case assigns all five resources, so none of these calls receives the initial 0.
        previewInstructionBinding.howToTakeBullet1.setText(firstInstructionBulletId);
        previewInstructionBinding.howToTakeBullet2.setText(secondInstructionBulletId);
        previewInstructionBinding.helpImg.setImageResource(helpImageId);
        previewInstructionBinding.howToTakeBullet3.setText(thirdInstructionBulletId);
        previewInstructionBinding.infoIllustration.setImageResource(illustrationImageId);

        previewInstructionBinding.seeEgGoodPic.setImageResource(goodImageId);
        previewInstructionBinding.seeEgBadPic.setImageResource(badImageId);
    }

    /**
     * When isCardExpanded is true, this hides infoRotateGrp1 with a fade-out and shows the overlay
     * with the given close listener. When it is false, it does the reverse, and callers pass null
     * so the hidden overlay keeps no stale close action.
     */
    private void showBackdrop(boolean isCardExpanded, View.OnClickListener onClickListener) {
        previewInstructionBinding.infoRotateGrp1.setVisibility(isCardExpanded ? GONE : VISIBLE);
        previewInstructionBinding.infoRotateGrp1.startAnimation(isCardExpanded ? fadeOut : fadeIn);
        previewInstructionBinding.previewInstructionTransparentOverlay.setVisibility(
                isCardExpanded ? VISIBLE : GONE);
        previewInstructionBinding.previewInstructionTransparentOverlay.setOnClickListener(onClickListener);
    }


    /**
     * The card slides up when opening and down when closing. In Android a null click listener
     * still marks the view clickable, so the card takes taps but does nothing with them.
     */
    private void toggleCard(View card, boolean shouldExpandCard) {
        card.setVisibility(shouldExpandCard ? VISIBLE : GONE);
        card.startAnimation(shouldExpandCard ? slideUp : slideDown);
        card.setOnClickListener(null);
    }

    /* Gesture interface for pull down */
    public void initialiseGesture() {
        gestureDetector = new GestureDetector(requireContext(), new GestureDetector.OnGestureListener() {

            // Both limits are in pixels and pixels per second. A fling from y=300 to y=450 at 500
            // px/s passes (150 > 100), while one from y=300 to y=380 does not.
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            public void onShowPress(MotionEvent motionEvent) {
            }

            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            public void onLongPress(MotionEvent motionEvent) {
            }

            // Only the vertical component counts. Screen y grows downward, so diffY > 0 is a pull
            // down, which closes both cards. An upward fling past the limits is reported handled
            // but changes nothing. Any exception while reading the events is printed and the fling
            // is reported unhandled.
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            expandHowToTake(false);
                            expandSeeExample(false);

                        }
                        result = true;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }
        });

        // Touches that reach an open card are fed to the detector and consumed by returning true,
        // so the card's own click handling never runs.
        previewInstructionBinding.howToTakeExpanded.setOnTouchListener((v, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        });

        previewInstructionBinding.seeExampleExpanded.setOnTouchListener((v, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        });

        previewInstructionBinding.closeHowToTake.setOnClickListener(view -> {
            expandHowToTake(false);
        });

        previewInstructionBinding.closeSeeExample.setOnClickListener(view -> {
            expandSeeExample(false);
        });
    }

    public void expandHowToTake(boolean shouldExpand) {
        // Returns early when the card is already in the requested state, so repeated closes from
        // the fling, the close button and the overlay don't replay the animations. Only VISIBLE
        // counts as open.
        if( ( previewInstructionBinding.howToTakeExpanded.getVisibility() == VISIBLE ) == shouldExpand ) { return; }

        toggleCard(previewInstructionBinding.howToTakeExpanded, shouldExpand);

        // When opening, the overlay gets a listener that closes this same card; when closing, null
        // clears it.
        showBackdrop(shouldExpand, shouldExpand ? v -> expandHowToTake(false) : null);
    }

    /**
     * Follows the same guard and backdrop steps as expandHowToTake, but for the see-example card.
     */
    public void expandSeeExample(boolean shouldExpand) {
        if( ( previewInstructionBinding.seeExampleExpanded.getVisibility() == VISIBLE) == shouldExpand ) { return; }

        toggleCard(previewInstructionBinding.seeExampleExpanded, shouldExpand);

        showBackdrop(shouldExpand, shouldExpand ? v -> expandSeeExample(false) : null);
    }

    /**
     * imageId is a drawable resource id, and null keeps the current image. Both Booleans
     * are unboxed, so they must not be null (goodExample only when showing). Hiding restores the
     * open-card backdrop, whose overlay tap closes the example card.
     */
    public void showPreview(Boolean shouldShow, Integer imageId, Boolean goodExample) {
        if (shouldShow) {
            if (imageId != null) {
                previewInstructionBinding.infoImagePreviewImg.setImageResource(imageId);
            }
            previewInstructionBinding.infoImagePreview.setVisibility(VISIBLE);
            previewInstructionBinding.infoImagePreview.startAnimation(fadeIn);
            previewInstructionBinding.infoImagePreview.setOnClickListener(null);
            // Brings infoRotateGrp1 back with a fade-in and hides the overlay along with its close
            // action. While the preview is up, a tap outside it therefore no longer closes the
            // example card.
            showBackdrop(false, null);
            if (goodExample) {
                previewInstructionBinding.previewEgGood.setVisibility(VISIBLE);
                previewInstructionBinding.previewEgBad.setVisibility(GONE);
            } else {
                previewInstructionBinding.previewEgGood.setVisibility(GONE);
                previewInstructionBinding.previewEgBad.setVisibility(VISIBLE);
            }
        } else {
            previewInstructionBinding.infoImagePreview.setVisibility(GONE);
            previewInstructionBinding.infoImagePreview.startAnimation(fadeOut);
            // The see-example card's own visibility is not touched here, so it stays as it was
            // beneath the preview.
            showBackdrop(true, v -> {
                expandSeeExample(false);
            });
        }
    }

}
