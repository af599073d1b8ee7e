// Stand-in for ImagePicker's ImageGridActivity: lists the image files in the device's pictures
// folder; a tap returns that image. With the boolean extra "TAKE" it asks the system camera instead
// and returns the photo it took (saved as a JPEG in the cache folder). The result, code
// RESULT_CODE_ITEMS, carries an ArrayList<ImageItem> under "extra_result_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    public static final int RESULT_CODE_ITEMS = 1004;
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("TAKE", false)) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        ArrayList<File> images = new ArrayList<>();
        // Only files directly inside the public Pictures folder are listed, chosen by extension,
        // unlike ImagePicker, which queries the MediaStore for images across the device in a grid.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)")) images.add(files[i]);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, images));
        list.setOnItemClickListener((parent, view, position, id) -> finishWith(images.get(position)));
        TextView empty = new TextView(this);
        empty.setText(R.string.libs_no_images);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        list.setEmptyView(empty);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture intent carries no EXTRA_OUTPUT, so the camera app returns only a small
        // thumbnail bitmap in "data" and the saved JPEG is low-resolution, unlike ImagePicker's
        // full-size photo.
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo == null) {
            finish();
            return;
        }
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
            finishWith(file);
        } catch (IOException e) {
            finish();
        }
    }

    private void finishWith(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        finish();
    }
}
