/*
 * Lets the user enter licenseNumber car licence numbers. Each row has a prefix field and an
 * area-code field, both picked from a bottom dialog grid, plus a typed number. checkValid and
 * getLicenses walk the rows built by getView, so both need getView to have run first.
 */
package com.taltevo.android.editor;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

public class EditLicense extends EditView{

    public Context context;
    public LinearLayout carNoInputContainer;
    public LinearLayout licenseContainer;
    public int licenseNumber;

    public EditLicense(Context context, String tag, int licenseNumber) {
        super(tag);
        this.context = context;
        this.licenseNumber = licenseNumber;
    }

    /**
     * Opens a dialog showing items in a grid and writes the tapped item into textView. The columns
     * are one eighth of the screen width; on a 1080 px wide screen that is 135 px.
     */
    private void showDialog(final TextView textView, final String[] items) {
        Dialog dlg = new Dialog(context, R.style.DataSheet);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_car_prefix,
                null);
        GridView gridPrefix = (GridView) view.findViewById(R.id.grid_card_prefix);
        gridPrefix.setColumnWidth(context.getResources().getDisplayMetrics().widthPixels / 8);
        gridPrefix.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                textView.setText(items[position]);
                // Closes the dialog as soon as an item is chosen.
                dlg.dismiss();
            }
        });
        ArrayAdapter<String> gridPrefixAdapter = new ArrayAdapter<>(context,
                R.layout.grid_item_car_prefix, items);
        gridPrefix.setAdapter(gridPrefixAdapter);

        gridPrefix.setMinimumWidth(10000);

        // Show the dialog at the bottom of the screen
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Tapping outside dismisses the dialog without changing textView.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(view);
        dlg.show();
    }

    @Override
    public boolean checkValid() {
        for (int i = 0; i < carNoInputContainer.getChildCount(); i++) {
            TextView carNumberView = (TextView) (carNoInputContainer.getChildAt(i).findViewById(R.id.et_car_no));
            if (carNumberView != null) {
                if (Utils.isNullString(carNumberView.getText().toString())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the trimmed prefix, area code and number of each row. For example, "X", "Y" and " 123
     * " become "XY123". Rows with a blank number are skipped, so the list can be shorter than
     * licenseNumber.
     */
    public ArrayList<String> getLicenses() {
        ArrayList<String> licenses = new ArrayList<>();
        for (int i = 0; i < carNoInputContainer.getChildCount(); i++) {
            TextView carPrefixView = (TextView) (carNoInputContainer.getChildAt(i).findViewById(R.id.tv_car_area_prefix));
            TextView carAlphabetView = (TextView) (carNoInputContainer.getChildAt(i).findViewById(R.id.tv_car_area_code));
            TextView carNumberView = (TextView) (carNoInputContainer.getChildAt(i).findViewById(R.id.et_car_no));
            if (!TextUtils.isEmpty(carNumberView.getText().toString().trim())) {
                licenses.add(carPrefixView.getText().toString().trim() + carAlphabetView.getText().toString().trim() + carNumberView.getText().toString().trim());
            }
        }
        return licenses;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {

        // Rows are built only on the first call; later calls reuse the container and what was
        // typed.
        if (licenseContainer != null) {
            return licenseContainer;
        }

        licenseContainer = (LinearLayout) inflater.inflate(R.layout.layout_container_license, container, false);
        carNoInputContainer = (LinearLayout) licenseContainer.findViewById(R.id.car_no_input_container);

        // A licenseNumber of zero or less builds no rows, so checkValid passes and getLicenses
        // returns an empty list.
        for (int i = 0; i < licenseNumber; i++) {

            View inputView = inflater.inflate(R.layout.view_car_license_no_input, carNoInputContainer, false);
            final TextView tvLicensePrefix = (TextView) inputView.findViewById(R.id.tv_car_area_prefix);
            final TextView tvLicenseAlphabet = (TextView) inputView.findViewById(R.id.tv_car_area_code);
            tvLicensePrefix.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The string array is read on every tap and passed to the dialog.
                    showDialog(tvLicensePrefix, context.getResources().getStringArray(R.array.car_prefix_items));
                }
            });
            tvLicenseAlphabet.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    showDialog(tvLicenseAlphabet, context.getResources().getStringArray(R.array.alphabet_items));
                }
            });
            carNoInputContainer.addView(inputView);
        }

        return licenseContainer;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> result) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> result) {

    }

}
