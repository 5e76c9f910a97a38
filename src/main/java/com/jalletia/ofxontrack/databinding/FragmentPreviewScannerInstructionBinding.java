/*
 * Holds typed references to the views of the fragment_preview_scanner_instruction layout plus a
 * bindable PreviewScannerInstructionFragment handler. Subclasses pass every view into the
 * protected constructor, which stores each in a final field, and supply setHandler. The static
 * inflate and bind methods create or look up the binding for this layout through ViewDataBinding
 * and DataBindingUtil, using the default binding component unless one is given.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.fragments.PreviewScannerInstructionFragment;

public abstract class FragmentPreviewScannerInstructionBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeHowToTake;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final ImageView helpImg;

    @NonNull
    public final ImageView helpPopupHandle;

    @NonNull
    public final TextView howToTakeBullet1;

    @NonNull
    public final TextView howToTakeBullet2;

    @NonNull
    public final TextView howToTakeBulletDot1;

    @NonNull
    public final TextView howToTakeBulletDot2;

    @NonNull
    public final ConstraintLayout howToTakeBullets;

    @NonNull
    public final MaterialCardView howToTakeExpanded;

    @NonNull
    public final LinearLayout howToTakeHeader;

    @NonNull
    public final ConstraintLayout infoRotateGrp1;

    @NonNull
    public final CoordinatorLayout infoRotateGrp2;

    @NonNull
    public final FrameLayout instructionPreviewFrame;

    @NonNull
    public final ImageView previewInstructionTransparentOverlay;

    @NonNull
    public final MaterialCardView scanningInstruction;

    @NonNull
    public final TextView warningText;

    @Bindable
    protected PreviewScannerInstructionFragment mHandler;

    /**
     * Stores each view as given and forwards the component, root and local field count to
     * ViewDataBinding; the views are expected to come from this layout's inflated tree.
     */
    protected FragmentPreviewScannerInstructionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView closeHowToTake, Button helpButton, ImageView helpImg,
        ImageView helpPopupHandle, TextView howToTakeBullet1, TextView howToTakeBullet2,
        TextView howToTakeBulletDot1, TextView howToTakeBulletDot2,
        ConstraintLayout howToTakeBullets, MaterialCardView howToTakeExpanded,
        LinearLayout howToTakeHeader, ConstraintLayout infoRotateGrp1,
        CoordinatorLayout infoRotateGrp2, FrameLayout instructionPreviewFrame,
        ImageView previewInstructionTransparentOverlay, MaterialCardView scanningInstruction,
        TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeHowToTake = closeHowToTake;
        this.helpButton = helpButton;
        this.helpImg = helpImg;
        this.helpPopupHandle = helpPopupHandle;
        this.howToTakeBullet1 = howToTakeBullet1;
        this.howToTakeBullet2 = howToTakeBullet2;
        this.howToTakeBulletDot1 = howToTakeBulletDot1;
        this.howToTakeBulletDot2 = howToTakeBulletDot2;
        this.howToTakeBullets = howToTakeBullets;
        this.howToTakeExpanded = howToTakeExpanded;
        this.howToTakeHeader = howToTakeHeader;
        this.infoRotateGrp1 = infoRotateGrp1;
        this.infoRotateGrp2 = infoRotateGrp2;
        this.instructionPreviewFrame = instructionPreviewFrame;
        this.previewInstructionTransparentOverlay = previewInstructionTransparentOverlay;
        this.scanningInstruction = scanningInstruction;
        this.warningText = warningText;
    }

    /**
     * Implementations store the handler and schedule a rebind; null is accepted.
     */
    public abstract void setHandler(@Nullable PreviewScannerInstructionFragment handler);

    @Nullable
    public PreviewScannerInstructionFragment getHandler() {
        return mHandler;
    }

    /**
     * Uses the default component from DataBindingUtil; root supplies layout params, and with
     * attachToRoot true the inflated view is also added to it.
     */
    @NonNull
    public static FragmentPreviewScannerInstructionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this layout with an explicit binding component; component may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentPreviewScannerInstructionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewScannerInstructionBinding>inflateInternal(inflater, R.layout.fragment_preview_scanner_instruction, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the view is not attached and gets no parent layout params; the caller
     * must add it to a hierarchy.
     */
    @NonNull
    public static FragmentPreviewScannerInstructionBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Like the parent-less overload but with a caller-given component; root is null and
     * attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static FragmentPreviewScannerInstructionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewScannerInstructionBinding>inflateInternal(inflater, R.layout.fragment_preview_scanner_instruction, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_preview_scanner_instruction layout.
     */
    public static FragmentPreviewScannerInstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for this layout on view and casts it to this type.
     */
    @Deprecated
    public static FragmentPreviewScannerInstructionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentPreviewScannerInstructionBinding)bind(component, view, R.layout.fragment_preview_scanner_instruction);
    }
}
