/*
 * Static helpers for the parking screens. Two gates decide whether the current user may go on: one
 * checks address or community state, the other checks organization member status. A formatter
 * turns a minute count into a day, hour and minute string, and another helper replaces a single
 * character in a string. Three UI actions show a prompt that leads to address authentication, show
 * a bottom grid picker that writes the chosen string into a TextView, and send a ParkActivity to
 * either the card-type chooser or the card application form, depending on how many request types
 * it has loaded. None of the helpers keep state between calls.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardChooseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkUtil {
    public static final String TAG = "ParkUtil";
    /**
     * Minutes per hour and per day; getTimeStrByMinutes divides its argument by these, so that
     * argument is handled as a count of minutes.
     */
    public static final long ONE_HOUT = 60L;
    public static final long ONE_DAY = 60 * 24L;

    /**
     * Standard apps rely only on the current community's validity. Otherwise the cached address
     * for the current address id must exist and have the ACTIVE group member status; a missing
     * address or any other status gives false.
     */
    public static boolean accessAddressStrategy(Context context) {
        if(ContextHelper.isStandardApp()) {
            return CommunityHelper.isCurrentCommunityValid(context);
        }else {
            AddressModel address = AddressCache.getAddressById(context, AddressHelper.getAddressId());
            if(address == null) {
                return false;
            }

            if (address.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                return true;
            }
        }

        return false;
    }

    public static boolean accessStrategy(Context context) {
        // A null member status is treated as INACTIVE, so an unknown member is refused rather than
        // allowed.
        Byte status = OrganizationHelper.getMemberStatus();
        if (null != status) {
            ELog.d(TAG, "group member status = " + status);
        }else {
            status = OrganizationMemberStatus.INACTIVE.getCode();
        }
        // Only ACTIVE returns true; the listed pending states, and any status this switch does not
        // name, fall through to false.
        switch (OrganizationMemberStatus.fromCode(status)) {
            case ACTIVE:
                //用户认证通过
                return true;
            case INACTIVE:
            case WAITING_FOR_ACCEPTANCE:
            case WAITING_FOR_APPROVAL:
                //用户未认证通过
                return false;
        }

        return false;
    }

    /**
     * 根据分钟数获取时间字符串
     * 例：2天3小时29分钟
     */
    public static String getTimeStrByMinutes(long millis) {
        // Zero and negative inputs both give the zero-minute string.
        if(millis <= 0) {
            return "0分钟";
        }

        // Worked example for 3089: days = 3089 / 1440 = 2, hours = (3089 % 1440) / 60 = 209 / 60 =
        // 3, minutes = 3089 % 60 = 29, giving 2天3小时29分钟.
        long days = millis / ONE_DAY;
        long hours = (millis % ONE_DAY) / ONE_HOUT;
        long minutes = millis % ONE_HOUT;
        String dayStr = "";
        String hourStr = "";
        String minuteStr = "";

        // Day and hour parts are dropped when they are zero, but the minute part is always
        // appended, so 1440 becomes 1天0分钟 and 60 becomes 1小时0分钟.
        if(days > 0) {
            dayStr = days + "天";
        }

        if(hours > 0) {
            hourStr = hours + "小时";
        }
        minuteStr = minutes + "分钟";
        return dayStr + hourStr + minuteStr;
    }

    /**
     * 替换字符串中相应的字符 并返回替换后的字符串
     */
    public static String replace(String strs,int index,char newC){
        // Works on a char array copy. The character is replaced only when index lies in
        // 0..length-1; otherwise the text comes back unchanged.
        char[] cs=strs.toCharArray();
        int count = 0;
        for(char c : cs) {
            if(count == index) {
                cs[count] = newC;
            }
            count++;
        }
        return String.valueOf(cs);
    }

    public static void showAddressAuthDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.prompt_dialog_title)).
                setMessage("用户认证通过后才能申请月卡").
                setNegativeButton(R.string.access_auth_cancel, null)
                .setPositiveButton(R.string.access_verify_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The auth screen opens only if the AUTH access check passes; the negative button
                // has no listener and just closes the dialog.
                if (AccessController.verify(context, Access.AUTH)) {
                    //去认证
                    AddressOpenHelper.actionActivity(context);
                }
            }
        }).create().show();
    }

    public static void showDialog(Context context, final TextView textView, final String[] items) {
        final Dialog dlg = new Dialog(context, R.style.DataSheet);
        // 用一个GridView作为View.
        final GridView gridView = (GridView) LayoutInflater.from(context).inflate(
                R.layout.dialog_car_prefix, null);
        gridView.setMinimumWidth(10000);
        // Each column is one eighth of the screen width in pixels, for example 135 px on a display
        // 1080 px wide.
        gridView.setColumnWidth(context.getResources().getDisplayMetrics().widthPixels / 8);
        // Tapping a cell copies that entry of items into textView and closes the dialog. The
        // position can index items directly because the adapter below is built on the same array.
        gridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                String item = items[position];
                textView.setText(item);
                dlg.dismiss();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.grid_item_car_prefix, items);
        // 设置适配器
        gridView.setAdapter(adapter);
        // 设置显示在下方
        Window window = dlg.getWindow();
        // These window attributes anchor the dialog to the bottom of the screen, and they are
        // applied before the content is set and the dialog shown; touching outside cancels it.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(gridView);//gridview当成整个对话框的布局
        dlg.show();
    }

    /**
     * Card types and the tip come from the ParkActivity instance, while the address user type is
     * read from its static field, so both must be filled before this runs.
     */
    public static void startApplyOrChooseActivity(ParkActivity context, String parkingLotName, String parkingLotId) {
        List<ParkingCardRequestTypeDTO> parkingCardRequestTypeDTOs = context.mParkingCardRequestTypeDTOs;
        byte addressUserType = ParkActivity.mAddressUserType;
        // With no card types the user only sees a toast. With two or more, the whole list goes as
        // JSON to the chooser; with exactly one, that entry's card type id goes straight to the
        // application form.
        if (CollectionUtils.isNotEmpty(parkingCardRequestTypeDTOs) && parkingCardRequestTypeDTOs.size() > 0) {

            String cardTypeId = parkingCardRequestTypeDTOs.get(0).getCardTypeId();
            if (parkingCardRequestTypeDTOs.size() > 1) {
                String cardTypeName = context.mCardTypeTip;
                ApplyCardChooseActivity.actionActivity(context, GsonHelper.toJson(parkingCardRequestTypeDTOs), cardTypeName, parkingLotId, parkingLotName, addressUserType);

            } else {
                ApplyCardActivity.actionActivity(context, parkingLotId, parkingLotName, cardTypeId, addressUserType);
            }
        } else {
            ToastManager.show(context, "没有可申请的月卡类型");
        }
    }
}
