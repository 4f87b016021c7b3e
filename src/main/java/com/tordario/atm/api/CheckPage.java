/*
 * Static helpers that start the manual check screens from any Context. Each Intent carries
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the caller is not an activity, and screen
 * data travels in the ACTION_MODEL extra. The screen check intro page is built from resources and
 * names ScreenCheckActivity as its next step. The select list page receives the current device's
 * options, pre-selected from the smart check result.
 */
package com.tordario.atm.api;

import android.content.Context;
import android.content.Intent;

import com.tordario.atm.R;
import com.tordario.atm.activity.ArtificialPageActivity;
import com.tordario.atm.activity.ArtificialSelectListActivity;
import com.tordario.atm.activity.ScreenCheckActivity;
import com.tordario.atm.model.ArtificialPageModel;
import com.tordario.atm.model.ArtificialSelectModel;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.model.SelectOption;

public class CheckPage {

    private static void startPage(Context context, ArtificialPageModel model){
        Intent intent = new Intent(context, ArtificialPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ACTION_MODEL", model);
        context.startActivity(intent);
    }

    public static void startScreenPage(Context context) {
        // The model bundles the title, info, description, logo and button text resources with the
        // activity class to open next.
        ArtificialPageModel artificialPageModel = new ArtificialPageModel(R.string.recycle_title_screen,
                R.string.recycle_info_screen, R.string.recycle_desc_screen,
                R.drawable.logo_new, R.string.start_check,ScreenCheckActivity.class);
        startPage(context,artificialPageModel);
    }

    public static void startNextActivity(Context context,Class<?> activityClass){
        // The select list page is sent to startSelectListPage, which attaches its option model;
        // any other class is started directly with no extras.
        if(activityClass == ArtificialSelectListActivity.class){
            startSelectListPage(context);
        }else{
            context.startActivity(new Intent(context, activityClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startSelectListPage(Context context,SelectOption option){
        // Only the option slot of the model is filled; the other two fields are null.
        ArtificialSelectModel artificialSelectModel = new ArtificialSelectModel(null,
                option,null);
        Intent intent = new Intent(context, ArtificialSelectListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ACTION_MODEL",artificialSelectModel);
        context.startActivity(intent);
    }

    public static void startSelectListPage(Context context){
        // Options come from the current device and are auto-selected from the smart check result
        // before the page opens; getCurrentDev must not return null here.
        SelectOption selectOption = RecycleAPI.getInstance().getCurrentDev().getOption();
        selectOption.autoSelectOption(RecycleAPI.getInstance().getSmartCheckResult());
        CheckPage.startSelectListPage(context,selectOption);
    }

}
