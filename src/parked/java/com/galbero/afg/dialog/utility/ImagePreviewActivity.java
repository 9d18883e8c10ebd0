/*
 * Shows one image full screen from a file path passed in the intent, and closes on the first touch
 * release or key release.
 */
package com.galbero.afg.dialog.utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.galbero.afg.databinding.ActivityImagePreviewBinding;

import java.security.MessageDigest;

public class ImagePreviewActivity extends AppCompatActivity {
    public static final String IMAGE_FILE_PATH = "image_file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImagePreviewBinding binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra(IMAGE_FILE_PATH);
            // The signature mixes the file's last-modified time into Glide's disk cache key, so a
            // file rewritten at the same path gets a new key and is loaded afresh instead of from
            // the cache.
            Glide.with(this).load(path).signature((MessageDigest md) -> {
                md.update(String.valueOf(FileUtils.getFileLastModified(path)).getBytes());
            }).into(binding.image);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            this.finish();
        }
        // Returning true for every event without calling super means no child view ever receives a
        // touch.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        this.finish();
        return true;
    }
}
