/*
 * Builds two one-shot dialogs with the dialog style: a menu of delete, settings and event actions,
 * and a delete confirmation. Each action button dismisses its dialog and then calls the matching
 * method on the caller's listener. The dismiss buttons (tv_dismiss and bt1) only close the dialog.
 */
package com.solnovan.IPCAM_P;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MultiSettingDialog {
		
		public static  void settingDialog(Activity context, OnDialogClickListener lister) {
			final Dialog dialog = new Dialog(context,R.style.dialog);
			// Inflated with a null root, so the root's layout_ attributes are not applied.
			View view = LayoutInflater.from(context).inflate(R.layout.layout_switch_video, null);
			TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
			TextView tv_del = (TextView) view.findViewById(R.id.tv_del);
			TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
			TextView tv_event = (TextView) view.findViewById(R.id.tv_event);
			dialog.setContentView(view);
			tv_dismiss.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
						dialog.dismiss();
				}
			});
			tv_del.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Dismissal comes first, so the listener runs with this dialog already
					// closing.
					dialog.dismiss();
					lister.deleteClick();
				}
			});
			tv_set.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					lister.setClick();
				}
			});
			tv_event.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					lister.eventClick();
				}
			});

			dialog.show();
		}
		
		 /**
		  * In the confirmation dialog, bt2 confirms the delete and bt1 cancels.
		  */
		 public static  void delDialog(Activity context,OnDialogDelListener lister){
			final Dialog dialog = new Dialog(context,R.style.dialog);
			View view = LayoutInflater.from(context).inflate(R.layout.layout_switch_del, null);
			Button delBtn = (Button) view.findViewById(R.id.bt2);
			Button cancleBtn = (Button)view.findViewById(R.id.bt1);
			dialog.setContentView(view);
			cancleBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			delBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					lister.deleteClick();
				}
			});
			dialog.show();
		}
		
		/**
		 * Callbacks for the menu items in settingDialog.
		 */
		public interface OnDialogClickListener{
			public void photoClick();
			public void deleteClick();
			public void setClick();
			public void eventClick();
		}
		/**
		 * Single callback for the confirm button in delDialog, fired after the dialog is
		 * dismissed.
		 */
		public interface OnDialogDelListener{
			public void deleteClick();
		}
}
