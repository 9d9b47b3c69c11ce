/*
 * A fragment that keeps no state of its own and inflates fragment_blank into its container with
 * attachToRoot false, so attaching the view is left to the fragment manager. onCreate calls
 * getActivity and discards the result.
 */
package com.norraria.demon_wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norraria.demon_wallpaper.R;

public class BlankFragment extends Fragment {
    public BlankFragment() {
        // Required empty public constructor
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
