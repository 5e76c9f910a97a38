/*
 * Shows a rescue aligner instruction card whose text and heading come from the RA_INSTRUCTION_INP
 * and RA_INSTRUCTION_HEADING arguments. A close icon pops the activity's back stack, and a
 * concierge icon dials a fixed number through PhoneUtil. onCreateView inflates the binding that
 * onViewCreated then fills.
 */
package com.jalletia.ofxontrack.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentRescueAlignerInstructionBinding;
import com.jalletia.ofxontrack.utils.PhoneUtil;

public class RescueAlignerInstructionFragment extends Fragment {
    FragmentRescueAlignerInstructionBinding raInstructionBinding;
    public static final String RA_TAG="OFX_RA_INFO";
    public static final String RA_INSTRUCTION_INP="RA_INSTRUCTION_INP";
    public static final String RA_INSTRUCTION_HEADING="RA_INSTRUCTION_HEADING";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no arguments were set. A missing key gives null, and the
        // layout's own text is kept.
        String instructionText=requireArguments().getString(RA_INSTRUCTION_INP);
        String instructionHeading=requireArguments().getString(RA_INSTRUCTION_HEADING);
        if(instructionText!=null){
            raInstructionBinding.raInstructions.setText(instructionText);
        }
        if(instructionHeading!=null){
            raInstructionBinding.raInfoHeading.setText(instructionHeading);
        }

        // Pops the activity's fragment manager, so closing removes this card only if it was added
        // with a back stack entry.
        raInstructionBinding.raInfoCloseIc.setOnClickListener(closeCardIc ->
            requireActivity().getSupportFragmentManager().popBackStack()
        );

        raInstructionBinding.conciergeCall.setOnClickListener(conciergeImg ->
                new PhoneUtil(requireContext()).dialPhoneNumber("(555) 010-0000"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        raInstructionBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_rescue_aligner_instruction, container, false);

        return raInstructionBinding.getRoot();
    }
}
