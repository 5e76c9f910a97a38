/*
 * Gives typed, non-null handles to twenty-four views of the fragment_aligner_number layout: the
 * scrolling root and the twenty-three views with ids. These include a transparent overlay, a
 * stage-number EditText inside a card, scan buttons, date texts and several plain View instances.
 * A ConstraintLayout without an id gets no field here; the subclass keeps it privately. inflate
 * builds the tree from the layout and bind wraps an existing one; in both cases all fields are set
 * once in the protected constructor and are final after that.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;

public abstract class FragmentAlignerNumberBinding extends ViewDataBinding {
    @NonNull
    public final TextView alert;

    @NonNull
    public final FrameLayout alignerNoTransparentOverlay;

    @NonNull
    public final ImageView alignerNumberEgImg;

    /**
     * The root of the layout, taken from slot 0 by the subclass.
     */
    @NonNull
    public final ScrollView alignerNumberScrollview;

    @NonNull
    public final ImageView alignerStage;

    @NonNull
    public final EditText currentStageEdit;

    /**
     * A plain androidx CardView, while scanButtonCard and treatmentStartDateChange are
     * MaterialCardView, so card-specific calls differ between them.
     */
    @NonNull
    public final CardView currentStageEditCard;

    @NonNull
    public final TextView currentStageEditLabel;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dateChange;

    @NonNull
    public final ImageView enableNumber;

    @NonNull
    public final ImageView enableText;

    @NonNull
    public final AppCompatImageButton imageScanButton;

    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * rightView and view.
     */
    @NonNull
    public final View leftView;

    @NonNull
    public final LinearLayout orLayout;

    @NonNull
    public final TextView orText;

    @NonNull
    public final View rightView;

    @NonNull
    public final AppCompatButton scanButton;

    @NonNull
    public final MaterialCardView scanButtonCard;

    /**
     * A CardView rather than a button type, so a click listener has to be set on the card itself.
     */
    @NonNull
    public final CardView submitStageNumber;

    @NonNull
    public final LinearLayout titleBox;

    @NonNull
    public final MaterialCardView treatmentStartDateChange;

    /**
     * Holds the view with id view; the constructor fills it from the parameter viewChild.
     */
    @NonNull
    public final View view;

    /**
     * Twenty-four views follow _localFieldCount in field-name order, each already cast by the
     * subclass. Swapping two arguments of the same type, such as date and dateChange, compiles but
     * binds the wrong views.
     */
    protected FragmentAlignerNumberBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView alert, FrameLayout alignerNoTransparentOverlay,
            ImageView alignerNumberEgImg, ScrollView alignerNumberScrollview,
            ImageView alignerStage, EditText currentStageEdit, CardView currentStageEditCard,
            TextView currentStageEditLabel, TextView date, TextView dateChange,
            ImageView enableNumber, ImageView enableText,
            AppCompatImageButton imageScanButton, LinearLayout layoutContainer, View leftView,
            LinearLayout orLayout, TextView orText, View rightView,
            AppCompatButton scanButton, MaterialCardView scanButtonCard,
            CardView submitStageNumber, LinearLayout titleBox,
            MaterialCardView treatmentStartDateChange, View viewChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.alignerNoTransparentOverlay = alignerNoTransparentOverlay;
        this.alignerNumberEgImg = alignerNumberEgImg;
        this.alignerNumberScrollview = alignerNumberScrollview;
        this.alignerStage = alignerStage;
        this.currentStageEdit = currentStageEdit;
        this.currentStageEditCard = currentStageEditCard;
        this.currentStageEditLabel = currentStageEditLabel;
        this.date = date;
        this.dateChange = dateChange;
        this.enableNumber = enableNumber;
        this.enableText = enableText;
        this.imageScanButton = imageScanButton;
        this.layoutContainer = layoutContainer;
        this.leftView = leftView;
        this.orLayout = orLayout;
        this.orText = orText;
        this.rightView = rightView;
        this.scanButton = scanButton;
        this.scanButtonCard = scanButtonCard;
        this.submitStageNumber = submitStageNumber;
        this.titleBox = titleBox;
        this.treatmentStartDateChange = treatmentStartDateChange;
        this.view = viewChild;
    }

    @NonNull
    public static FragmentAlignerNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlignerNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<FragmentAlignerNumberBinding>inflateInternal(inflater, R.layout.fragment_aligner_number, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlignerNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlignerNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no parent layout params and is not attached; the
        // caller adds it.
        return ViewDataBinding.<FragmentAlignerNumberBinding>inflateInternal(inflater, R.layout.fragment_aligner_number, null, false, component);
    }

    public static FragmentAlignerNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlignerNumberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for the root of a tree inflated from fragment_aligner_number.
        return (FragmentAlignerNumberBinding)bind(component, view, R.layout.fragment_aligner_number);
    }
}
