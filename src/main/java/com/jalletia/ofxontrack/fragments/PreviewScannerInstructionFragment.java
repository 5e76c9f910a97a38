/*
 * Shows the scanner instructions with a single how-to-take card over a backdrop. Opening the card
 * fades out infoRotateGrp1 and shows a transparent overlay whose tap closes it, and a downward
 * fling or the close button closes it too. onViewCreated wires the gesture and then loads the four
 * animations that toggleCard and showBackdrop start. The layout's binding gets this fragment as
 * its handler, and the fragment reads no arguments, rotation or preferences.
 */
package com.jalletia.ofxontrack.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentPreviewScannerInstructionBinding;

public class PreviewScannerInstructionFragment extends Fragment {


    FragmentPreviewScannerInstructionBinding previewScannerInstructionBinding;

    Animation slideUp, slideDown, fadeIn, fadeOut;
    GestureDetector gestureDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        previewScannerInstructionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_scanner_instruction, container, false);
        previewScannerInstructionBinding.setHandler(this);

        return previewScannerInstructionBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        /* Initialize gesture */
        initialiseGesture();

        // The gesture is wired before these load; its listeners only run on later touches.
        slideUp = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down);

        fadeIn = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out);
    }



    /**
     * When true, this hides infoRotateGrp1 and shows the overlay with the close listener. When
     * false, it undoes that and clears the listener with null.
     */
    private void showBackdrop(boolean isCardExpanded, View.OnClickListener onClickListener) {
        previewScannerInstructionBinding.infoRotateGrp1.setVisibility(isCardExpanded ? GONE : VISIBLE);
        previewScannerInstructionBinding.infoRotateGrp1.startAnimation(isCardExpanded ? fadeOut : fadeIn);
        previewScannerInstructionBinding.previewInstructionTransparentOverlay.setVisibility(
                isCardExpanded ? VISIBLE : GONE);
        previewScannerInstructionBinding.previewInstructionTransparentOverlay.setOnClickListener(onClickListener);
    }


    /**
     * The card slides up to open and down to close. The null listener still makes the card
     * clickable, with no action.
     */
    private void toggleCard(View card, boolean shouldExpandCard) {
        card.setVisibility(shouldExpandCard ? VISIBLE : GONE);
        card.startAnimation(shouldExpandCard ? slideUp : slideDown);
        card.setOnClickListener(null);
    }

    /* Gesture interface for pull down */
    public void initialiseGesture() {
        gestureDetector = new GestureDetector(requireContext(), new GestureDetector.OnGestureListener() {

            // Both limits are in pixels and pixels per second: a pull from y=200 to y=320 at 400
            // px/s passes both, since 120 > 100.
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

            // A downward fling (positive diffY, as screen y grows downward) closes the card, while
            // an upward one is reported handled but does nothing. Exceptions are printed and the
            // fling is reported unhandled.
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            expandHowToTake(false);


                        }
                        result = true;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }
        });

        // Touches reaching the open card go to the detector and are consumed, so the card's own
        // click handling never runs.
        previewScannerInstructionBinding.howToTakeExpanded.setOnTouchListener((v, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        });



        previewScannerInstructionBinding.closeHowToTake.setOnClickListener(view -> {
            expandHowToTake(false);
        });


    }

    public void expandHowToTake(boolean shouldExpand) {
        // Returns early when the card is already in the requested state, so the animations are not
        // replayed. Only VISIBLE counts as open.
        if( ( previewScannerInstructionBinding.howToTakeExpanded.getVisibility() == VISIBLE ) == shouldExpand ) { return; }

        toggleCard(previewScannerInstructionBinding.howToTakeExpanded, shouldExpand);

        showBackdrop(shouldExpand, shouldExpand ? v -> expandHowToTake(false) : null);
    }



}
