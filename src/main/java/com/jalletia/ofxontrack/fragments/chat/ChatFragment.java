/*
 * Shows a placeholder chat screen: onCreateView inflates the data-bound layout, keeps its root and
 * wires one button before returning the view. Each press appends the fixed "Comming Soon" text to
 * whatever the text view already holds.
 */
package com.jalletia.ofxontrack.fragments.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentChatBinding;

public class ChatFragment extends Fragment {

    FragmentChatBinding fragmentChatBinding;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentChatBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        view = fragmentChatBinding.getRoot();
        init();
        return view;
    }

    private void init() {
        fragmentChatBinding.press.setOnClickListener(v -> {
            // The current text is concatenated with the suffix, so three presses leave three
            // copies of it in the view.
            fragmentChatBinding.text.setText(fragmentChatBinding.text.getText() + "Comming Soon   ");
        });
    }

}
