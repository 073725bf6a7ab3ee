package com.CaldeNo.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.CaldeNo.mobile.databinding.ActivityCallUsBinding;

/**
 * Contact page opened from the home tab. Its buttons do what CallUsFragment's do.
 */
public class CallUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCallUsBinding binding = ActivityCallUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CallUsFragment.wireContactButtons(binding.getRoot());
        binding.btnHeaderLeft.setOnClickListener(view -> finish());
    }
}
