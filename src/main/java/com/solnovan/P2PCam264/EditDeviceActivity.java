/*
 * Lets the user edit a camera entry: its nickname and security code, with the UID shown read-only.
 * It can also remove the entry, reconnect it, or open advanced settings. On create it finds the
 * matching camera and device record in VideoInitFragment.videoLayouts by the "dev_uuid" and
 * "dev_uid" extras, registers for camera callbacks and fills the form. Every exit goes through
 * quit, which may validate input, copy it back into the shared device record and layout, reconnect
 * the camera and report a result code. Channel-state callbacks from the camera update the
 * reconnect button's label while the screen is open. A handler reassembles picture data sent in
 * numbered 1000-byte chunks into bitmaps for a list.
 */
package com.solnovan.P2PCam264;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovan.IPCAM_P.BaseActivty;
import com.solnovan.IPCAM_P.R;
import com.solnovan.IPCAM_P.VideoInitFragment;
import com.solnovan.IPCAM_P.VideoLayout;
import com.solnovan.P2PCam264.DeviceOnCloud.DeviceOnCloudClient;
import com.solnovan.command.AVIOCTRLDEFs;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.Packet;
import com.tutk.IOTC.St_SInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as an IOTC listener on the matched camera; only receiveChannelInfo does work, and
 * quit unregisters it on each path that finishes the activity.
 */
public class EditDeviceActivity extends BaseActivty implements
		IRegisterIOTCListener {

	private EditDeviceActivity mActivity;
	/**
	 * Request code for the advanced settings screen, checked in onActivityResult to tell its
	 * result apart.
	 */
	private static final int REQUEST_CODE_ADVANCED = 0;
	private MyCamera mCamera = null;
	private DeviceInfo mDevice = null;
	private EditText edtUID;
	private EditText edtSecurityCode;
	private EditText edtNickName;
	private Button btnOK;
	private Button btnCancel;
	private Button btnAdvanced;
	private Button btnRemove;
	private Button mReconnectBtn;
	private LinearLayout mTouchLayout;
	/**
	 * Set from the advanced screen's "need_reconnect" result; selects which branch of quit runs.
	 */
	private boolean mIsModifyAdvancedSettingAndNeedReconnect = false;
	/**
	 * When non-null, quit and onActivityResult use it in place of the stored or shown security
	 * code.
	 */
	public static String inputPassword;
	private ImageView ivBack;
	private DeviceOnCloudClient mDeviceOnCloudClient;
	
	/**
	 * List view, adapter and backing list of decoded pictures that the handler appends to.
	 */
	private ListView listview;
	private TestAdapter adater;
	private ArrayList<Info> list;
	

	/**
	 * Passes the device's UUID and UID so the advanced screen can find the same entry; its result
	 * comes back through onActivityResult.
	 */
	private View.OnClickListener btnAdvancedOnClickListener = new OnClickListener() {
		public void onClick(View v) {
		
			Bundle bundle = new Bundle();
			bundle.putString("dev_uuid", mDevice.UUID);
			bundle.putString("dev_uid", mDevice.UID);

			Intent moreIntent = new Intent();
			moreIntent.setClass(EditDeviceActivity.this,
					AdvancedSettingActivity.class);
			moreIntent.putExtras(bundle);
			startActivityForResult(moreIntent, REQUEST_CODE_ADVANCED);
		}
	};

	/**
	 * Asks for confirmation first; only the positive button reports removal, while cancel just
	 * closes the dialog and stays on this screen.
	 */
	private View.OnClickListener btnRomoveOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			new AlertDialog.Builder(EditDeviceActivity.this)
					.setTitle(getText(R.string.tips_warning))
					.setMessage(getText(R.string.tips_remove_camera_confirm))
					.setPositiveButton(getText(R.string.ok),
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									Bundle bundle = new Bundle();
									bundle.putString("dev_uuid", mDevice.UUID);
									bundle.putString("dev_uid", mDevice.UID);

									Intent intent = new Intent();
									intent.putExtras(bundle);
									// Result code 1 together with the UUID/UID extras tells the
									// caller which device to remove.
									EditDeviceActivity.this.setResult(1,
											intent);

									dialog.dismiss();
									EditDeviceActivity.this.finish();
								}
							})
					.setNegativeButton(getText(R.string.cancel),
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();

		}
	};

	/**
	 * Restarts the session on channel 0 with the stored view account and password; the label then
	 * changes through receiveChannelInfo as the camera reports state.
	 */
	private View.OnClickListener btnReconnectOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (mCamera == null) {
				return;
			}
			mReconnectBtn.setText(R.string.connstus_connecting);

			mCamera.disconnect();
			mCamera.connect(mDevice.UID);
			mCamera.start(0, mDevice.View_Account,
					mDevice.View_Password);
			// Each request code is paired with the request body built by AVIOCTRLDEFs; the same
			// four requests are sent after every reconnect in quit.
			mCamera.sendIOCtrl(0,
					816,
					AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
			mCamera.sendIOCtrl(0,
					808,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
			mCamera.sendIOCtrl(0,
					810,
					AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq
							.parseContent());

			mCamera.sendIOCtrl(0,
					928,
					AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
		}
	};

	/**
	 * The cloud record is updated only for devices the database marks as synced, and only when the
	 * nickname is non-empty.
	 */
	private View.OnClickListener btnOKOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			
			DatabaseManager db = new DatabaseManager(EditDeviceActivity.this);
			boolean bSyncToCloud = db.isDeviceSyncToCloud(edtUID.getText().toString());
			if(bSyncToCloud && edtNickName.getText().toString().length() > 0)
			{
				updateToCloud();
			}
			
			// The cloud upload runs before quit validates the fields, so it is sent even when quit
			// shows an alert and keeps the screen open.
			quit(true);
		}
	};
	private View.OnClickListener btnCancelOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			quit(false);
		}
	};

	/**
	 * Requires the "dev_uuid" and "dev_uid" extras; if no layout matches them, mCamera or mDevice
	 * stays null and the dependent steps below are skipped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mDeviceOnCloudClient = new DeviceOnCloudClient();
		setTitle(getText(R.string.dialog_EditCamera));

		UltimateBar.ColorBuilder colorBuilder = UltimateBar.newColorBuilder();
		colorBuilder.applyNav(true).statusColor(getResources().getColor(R.color.bgclr_bar)).navColor(getResources().getColor(R.color.bgclr_bar)).build(this).apply();
		
		setContentView(R.layout.edit_device);

		Bundle bundle = getIntent().getExtras();
		String devUUID = bundle.getString("dev_uuid");
		String devUID = bundle.getString("dev_uid");

		// Camera and device record are matched in separate passes, both case-insensitive on UUID
		// and UID, so each is found independently of the other.
		for (int i = 0; i < VideoInitFragment.videoLayouts.size(); i++) {
			VideoLayout layout = VideoInitFragment.videoLayouts.get(i);
			if (devUUID.equalsIgnoreCase(layout.getCamera().getUUID())
					&& devUID.equalsIgnoreCase(layout.getCamera().getUID())) {
				mCamera = layout.getCamera();
				mCamera.registerIOTCListener(this);
				break;
			}
		}

		for (int i = 0; i < VideoInitFragment.videoLayouts.size(); i++) {
			VideoLayout layout = VideoInitFragment.videoLayouts.get(i);
			if (devUUID.equalsIgnoreCase(layout.getDeviceInfo().UUID)
					&& devUID.equalsIgnoreCase(layout.getDeviceInfo().UID)) {
				mDevice = layout.getDeviceInfo();
				break;
			}
		}

		// 界面组件初始化
		edtUID = (EditText) findViewById(R.id.edtUID);
		edtSecurityCode = (EditText) findViewById(R.id.edtSecurityCode);
		edtNickName = (EditText) findViewById(R.id.edtNickName);
		btnOK = (Button) findViewById(R.id.btnOK);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnAdvanced = (Button) findViewById(R.id.btnAdvanced);
		btnRemove = (Button) findViewById(R.id.btnRemove);
		mReconnectBtn = (Button) findViewById(R.id.btnReconnect);
		mTouchLayout = (LinearLayout) findViewById(R.id.touch_layout);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		ivBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				quit(false);
			}
		});
		
		// Advanced settings need a live channel 0, so the button starts disabled when there is no
		// camera or it is not connected.
		btnAdvanced.setEnabled(mCamera != null
				&& mCamera.isChannelConnected(0) ? true
				: false);

		// 更新数据显示

		edtUID.setText(devUID);
		// The UID is fixed here; quit still checks it because it reads the value back from this
		// field.
		edtUID.setEnabled(false);

		if (mDevice != null) {
			edtSecurityCode.setText(mDevice.View_Password);
			edtNickName.setText(mDevice.NickName);
		}
		
		if (mCamera != null && mCamera.isChannelConnected(0)) {
			mReconnectBtn.setText(R.string.connstus_connected);
		} else {
			mReconnectBtn.setText(R.string.connstus_disconnect);
		}

		btnOK.setOnClickListener(btnOKOnClickListener);
		btnCancel.setOnClickListener(btnCancelOnClickListener);
		btnAdvanced.setOnClickListener(btnAdvancedOnClickListener);
		btnRemove.setOnClickListener(btnRomoveOnClickListener);
		mReconnectBtn.setOnClickListener(btnReconnectOnClickListener);

		// Tapping empty space in the layout closes the soft keyboard.
		mTouchLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				InputMethodManager imm = (InputMethodManager) EditDeviceActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mTouchLayout.getWindowToken(), 0);
			}
		});
		// Keeps the keyboard hidden when the screen opens even though the form has editable
		// fields.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Back is treated as cancel, so quit runs the cancel or reconnect path before the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			quit(false);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Handles the advanced screen's return: it refreshes the shown password, records whether a
	 * reconnect is needed, and re-checks the advanced button.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_ADVANCED) {
			Bundle bundle = data.getExtras();
			// A password entered on the advanced screen replaces the one shown in the form.
			if (inputPassword != null) {
				edtSecurityCode.setText(inputPassword);
				Log.i("bb", "inputPassword:" + inputPassword);
			}

			// The reconnect flag is only taken from a RESULT_OK return; other results leave its
			// previous value.
			if (resultCode == RESULT_OK) {
				mIsModifyAdvancedSettingAndNeedReconnect = bundle
						.getBoolean("need_reconnect");
				bundle.getBoolean("change_password");
				bundle.getString("new_password");
			}

			if (mCamera != null) {
				btnAdvanced.setEnabled(mCamera.isChannelConnected(0));
			}
		}
	}

	/**
	 * Four branches on (bSave, needs reconnect): cancel returns RESULT_CANCELED; cancel with
	 * reconnect restarts the camera and returns 5; save with reconnect validates, updates and
	 * always reconnects; save alone validates and reconnects only if UID, account or password
	 * changed. Both save paths return 5.
	 */
	private void quit(boolean bSave) {

		// Runs before any branch, so a pending password is written into the device record even on
		// cancel.
		if (inputPassword != null) {
			mDevice.View_Password = inputPassword;
		}

		// Plain cancel: nothing is changed on the camera.
		if (!bSave && !mIsModifyAdvancedSettingAndNeedReconnect) {
			if (mCamera != null) {
				mCamera.unregisterIOTCListener(this);
			}
			// 取消修改
			Intent intent = new Intent();
			setResult(RESULT_CANCELED, intent);

			this.finish();
		}

		else if (!bSave && mIsModifyAdvancedSettingAndNeedReconnect) {
			// The camera is restarted with the record's password, which may have just been
			// replaced by inputPassword above.
			if (mCamera != null) {
				mCamera.unregisterIOTCListener(this);
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mCamera.setPassword(mDevice.View_Password);
				mCamera.stop(0);
				mCamera.disconnect();
				mCamera.connect(mDevice.UID);
				mCamera.start(0,
						mDevice.View_Account, mDevice.View_Password);
				mCamera.sendIOCtrl(0,
						816,
						AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
				mCamera.sendIOCtrl(
						0,
						808,
						AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq
								.parseContent());
				mCamera.sendIOCtrl(
						0,
						810,
						AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq
								.parseContent());
				mCamera.sendIOCtrl(0,
						928,
						AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
			}

			// 取消修改
			Intent intent = new Intent();
			setResult(5, intent);

			this.finish();
		} else if (bSave && mIsModifyAdvancedSettingAndNeedReconnect) {
			String strName = edtNickName.getText().toString();
			String strUID = edtUID.getText().toString();
			String strAcc = mDevice.View_Account;
			String strPwd = edtSecurityCode.getText().toString();

			// Validation order: name non-empty, UID non-empty, UID exactly 20 characters, password
			// non-empty. A failure shows an alert and returns without finishing, so the user can
			// correct the form; a 19-character UID fails the third check.
			if (strName.length() == 0) {
				VideoInitFragment.showAlert(this,
						getText(R.string.tips_warning),
						getText(R.string.tips_camera_name),
						getText(R.string.ok));

				return;
			}

			if (strUID.length() == 0) {
				VideoInitFragment.showAlert(this,
						getText(R.string.tips_warning),
						getText(R.string.tips_dev_uid),
						getText(R.string.ok));

				return;
			}

			if (strUID.length() != 20) {
				VideoInitFragment.showAlert(this,
						getText(R.string.tips_warning),
						getText(R.string.tips_dev_uid_character),
						getText(R.string.ok));

				return;
			}

			if (strPwd.length() <= 0) {
				VideoInitFragment.showAlert(
						this,
						getText(R.string.tips_warning),
						getText(R.string.tips_dev_security_code),
						getText(R.string.ok));
				return;
			}

			// Only a changed name, account or password updates the record; the layout whose device
			// UID matches also gets the new name and password on its device info and camera.
			if (!strName.equalsIgnoreCase(mDevice.NickName)
					|| !strAcc.equalsIgnoreCase(mDevice.View_Account)
					|| !strPwd.equals(mDevice.View_Password)) {
				mDevice.NickName = strName;
				mDevice.UID = strUID;
				mDevice.View_Account = strAcc;
				mDevice.View_Password = strPwd;

				// 更新VideoLayout
				for (int i = 0; i < VideoInitFragment.videoLayouts.size(); i++) {
					if (VideoInitFragment.videoLayouts.get(i).getDeviceInfo().UID
							.equals(mDevice.UID)) {
						VideoInitFragment.videoLayouts.get(i).getDeviceInfo().NickName = strName;
						VideoInitFragment.videoLayouts.get(i).getDeviceInfo().View_Account = strAcc;
						VideoInitFragment.videoLayouts.get(i).getDeviceInfo().View_Password = strPwd;
						VideoInitFragment.videoLayouts.get(i).getCamera()
								.setName(strName);
						VideoInitFragment.videoLayouts.get(i).getCamera()
								.setPassword(strPwd);
						break;
					}
				}
			}

			// 重新连接设备
			if (mCamera != null) {
				// After the pause the camera restarts with the form values, so it uses the new
				// password even when nothing else changed.
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mCamera.setPassword(strPwd);
				mCamera.unregisterIOTCListener(this);
				mCamera.stop(0);
				mCamera.disconnect();
				mCamera.connect(strUID);
				mCamera.start(0, strAcc, strPwd);
				mCamera.sendIOCtrl(
						0,
						816,
						AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
				mCamera.sendIOCtrl(
						0,
						808,
						AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq
								.parseContent());
				mCamera.sendIOCtrl(
						0,
						810,
						AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq
								.parseContent());
				mCamera.sendIOCtrl(0,
						928,
						AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
			}

			Toast.makeText(this,
					getText(R.string.tips_edit_camera_ok).toString(),
					Toast.LENGTH_SHORT).show();

			// 有修改
			Intent intent = new Intent();
			setResult(5, intent);

			this.finish();
		} else if (bSave && !mIsModifyAdvancedSettingAndNeedReconnect) {
			String strName = edtNickName.getText().toString();
			String strUID = edtUID.getText().toString();
			String strAcc = mDevice.View_Account;
			String strPwd = edtSecurityCode.getText().toString();

			if (strName.length() == 0) {
				VideoInitFragment.showAlert(this,
						getText(R.string.tips_warning),
						getText(R.string.tips_camera_name),
						getText(R.string.ok));

				return;
			}

			if (strUID.length() == 0) {
				VideoInitFragment.showAlert(this,
						getText(R.string.tips_warning),
						getText(R.string.tips_dev_uid),
						getText(R.string.ok));

				return;
			}

			if (strUID.length() != 20) {
				VideoInitFragment.showAlert(this,
						getText(R.string.tips_warning),
						getText(R.string.tips_dev_uid_character),
						getText(R.string.ok));

				return;
			}

			if (strPwd.length() <= 0) {
				VideoInitFragment.showAlert(
						this,
						getText(R.string.tips_warning),
						getText(R.string.tips_dev_security_code),
						getText(R.string.ok));
				return;
			}

			// The listener is removed first, so connection updates no longer reach this screen
			// while it closes.
			if (mCamera != null) {
				mCamera.unregisterIOTCListener(this);
				// This test compares UID, account and password, not the name, so a name-only edit
				// does not restart the camera.
				if (!strUID.equalsIgnoreCase(mDevice.UID)
						|| !strAcc.equalsIgnoreCase(mDevice.View_Account)
						|| !strPwd.equals(mDevice.View_Password)) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mCamera.setPassword(strPwd);
					mCamera.unregisterIOTCListener(this);
					mCamera.stop(0);
					mCamera.disconnect();
					mCamera.connect(strUID);
					mCamera.start(0, strAcc, strPwd);
					mCamera.sendIOCtrl(
							0,
							816,
							AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq
									.parseContent());
					mCamera.sendIOCtrl(
							0,
							808,
							AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq
									.parseContent());
					mCamera.sendIOCtrl(
							0,
							810,
							AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq
									.parseContent());
					mCamera.sendIOCtrl(0,
							928,
							AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
				}
			}

			// The record is updated after the reconnect test, so that test compared the form
			// values against the old values.
			Intent intent = new Intent();
			if (!strName.equalsIgnoreCase(mDevice.NickName)
					|| !strAcc.equalsIgnoreCase(mDevice.View_Account)
					|| !strPwd.equals(mDevice.View_Password)) {
				// ChangePassword is set only when the password itself differs, not for name-only
				// edits.
				if (!strPwd.equals(mDevice.View_Password)) {
					mDevice.ChangePassword = true;
				}

				mDevice.NickName = strName;
				mDevice.UID = strUID;
				mDevice.View_Account = strAcc;
				mDevice.View_Password = strPwd;

				// 更新VideoLayout
				for (int i = 0; i < VideoInitFragment.videoLayouts.size(); i++) {
					if (VideoInitFragment.videoLayouts.get(i).getDeviceInfo().UID
							.equals(mDevice.UID)) {
						VideoInitFragment.videoLayouts.get(i).getDeviceInfo().NickName = strName;
						VideoInitFragment.videoLayouts.get(i).getDeviceInfo().View_Account = strAcc;
						VideoInitFragment.videoLayouts.get(i).getDeviceInfo().View_Password = strPwd;
						VideoInitFragment.videoLayouts.get(i).getCamera()
								.setName(strName);
						VideoInitFragment.videoLayouts.get(i).getCamera()
								.setPassword(strPwd);
						break;
					}
				}

				// Extras are attached only when something changed; otherwise the caller gets code
				// 5 with an empty intent.
				Bundle bundle = new Bundle();
				bundle.putString("dev_uuid", mDevice.UUID);
				bundle.putString("dev_uid", mDevice.UID);
				intent.putExtras(bundle);
			}
			setResult(5, intent);

			this.finish();
		}
	}

	@Override
	public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp) {
	}

	@Override
	public void receiveFrameDataForMediaCodec(Camera camera, int avChannel,
			byte[] buf, int length, int frmNo, byte[] frmInfoBuf,
			boolean isIframe, int codecId) {
	}

	@Override
	public void receiveFrameInfo(Camera camera, int avChannel, long bitRate,
			int frameRate, int onlineNm, int frameCount, int incompleteFrameCount) {
	}

	@Override
	public void receiveSessionInfo(Camera camera, int resultCode) {

	}

	/**
	 * Callbacks for other cameras are ignored. The button is updated on the UI thread because
	 * views may only be changed there. Codes not listed, such as 0 or 7, leave the label as it
	 * was.
	 */
	@Override
	public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {
		if (mCamera == camera) {
			runOnUiThread(new Runnable() {
				public void run() {
					// A connected channel is the only state that re-enables the advanced button;
					// later failures do not disable it again.
					if (resultCode == 2) {
						mReconnectBtn.setText(R.string.connstus_connected);
						runOnUiThread(new Runnable() {
							public void run() {
								btnAdvanced.setEnabled(true);
							}
						});
					} else if (resultCode == 1) {
						mReconnectBtn.setText(R.string.connstus_connecting);
					} else if (resultCode == 3) {
						mReconnectBtn.setText(R.string.connstus_disconnect);
					} else if (resultCode == 4) {
						mReconnectBtn.setText(R.string.connstus_unknown_device);
					} else if (resultCode == 5) {
						mReconnectBtn.setText(R.string.connstus_wrong_password);
					} else if (resultCode == 6) {
						mReconnectBtn.setText(R.string.connection_timeout);
					} else if (resultCode == 8) {
						mReconnectBtn
								.setText(R.string.connstus_connection_failed);
					}
				}
			});

		}
	}

	/**
	 * Decodes the byte array as an image at half width and height through getBitmapOptions(2).
	 */
	public static Bitmap getBitmapFromByteArray(byte[] picture_all2) {

		InputStream input = new ByteArrayInputStream(picture_all2);

		return BitmapFactory
				.decodeStream(input, null, getBitmapOptions(2));

	}

	/**
	 * inSampleSize 2 turns a 640x480 source into a 320x240 bitmap. The purgeable and
	 * input-shareable flags let the decoder release and share the pixel and input memory.
	 */
	public static BitmapFactory.Options getBitmapOptions(int inSampleSize) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		// Each reflection failure is only logged, so the options are returned with the other
		// fields set even when the field cannot be set.
		opts.inSampleSize = inSampleSize;

		// inNativeAlloc is a hidden field, so it is set through reflection
		try {
			Field innativeAlloc = BitmapFactory.Options.class
					.getField("inNativeAlloc");
			innativeAlloc.setBoolean(opts, true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return opts;
	}

	/**
	 * Each message carries a byte array whose first 16 bytes are four little-endian ints, followed
	 * by the chunk payload from offset 16. Only message code 20482 is handled.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			bundle.getInt("avChannel");
			byte[] data = bundle.getByteArray("data");
			St_SInfo stSInfo = new St_SInfo();
			// Uses the camera's session id, so mCamera must be set when a message arrives.
			IOTCAPIs.IOTC_Session_Check(mCamera.getMSID(), stSInfo);
			switch (msg.what) {
			case 20482:

				// 拍照结果
				int TotalSize = Packet.byteArrayToInt_Little(data, 0); // 图片的总字节数
				int endflag = Packet.byteArrayToInt_Little(data, 4); // 图片的最后一帧标志
				int count = Packet.byteArrayToInt_Little(data, 8); // 第几次收取图片和读取图片之间的排序
				int size = Packet.byteArrayToInt_Little(data, 12); // 每一帧图片的大小
				// isFull marks that the previous picture is finished, so the first chunk of a new
				// picture allocates a buffer of TotalSize bytes.
				if (isFull) {
					picture_all = new byte[TotalSize];
					isFull = false;
				}

				if (count != 0) {
					Log.i("bb", "TotalSize:" + TotalSize + "/endflag:"
							+ endflag + "/count:" + count + "/size:" + size
							+ "/sss:" + (int) Math.floor(TotalSize / 1000));
				} else {
					Log.i("bb", "TotalSize:" + TotalSize + "/endflag:"
							+ endflag + "/count:" + count + "/size:" + size
							+ "/");
				}
				// TotalSize/1000 is already integer division. For a 2500-byte picture, chunks 0
				// and 1 copy 1000 bytes each to offsets 0 and 1000, and chunk 2 copies
				// 2500-2000=500 bytes to offset 2000. For 2000 bytes the last chunk is 1, which
				// takes the 1000-byte branch.
				if (count != 0 && (int) Math.floor(TotalSize / 1000) == count) {

					System.arraycopy(data, 16, picture_all, count * 1000,
							TotalSize - count * 1000);

				} else {

					System.arraycopy(data, 16, picture_all, count * 1000, 1000);

				}
				// Only the chunk flagged as last turns the buffer into a list row and re-arms
				// isFull for the next picture.
				if (endflag == 1) {
					Bitmap bp = getBitmapFromByteArray(picture_all);
					Info item = new Info(
							bp,
							"TotalSize:" + TotalSize + "/endflag:" + endflag
									+ "/count:" + count + "/size:" + size);

					list.add(item);

					adater.notifyDataSetChanged();

					isFull = true;
				}

				break;
			}
		}
	};
	/**
	 * Starts true so the first chunk received allocates picture_all.
	 */
	private boolean isFull = true;
	byte[] picture_all;

	/**
	 * One list row: a decoded picture and a caption built from its header values.
	 */
	class Info {
		Bitmap bp;
		String title;

		public Info(Bitmap bp, String title) {
			this.bp = bp;
			this.title = title;
		}
	}

	/**
	 * Adapter over list; positions double as item ids.
	 */
	class TestAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int index, View view, ViewGroup arg2) {

			ViewHolder hold = null;

			// Recycled rows keep their ViewHolder in the tag, so views are looked up only when a
			// row is first inflated.
			if (view == null) {
				hold = new ViewHolder();
				view = LayoutInflater.from(EditDeviceActivity.this).inflate(
						R.layout.lv_item_test, null);
				hold.img = (ImageView) view.findViewById(R.id.iv);
				hold.title = (TextView) view.findViewById(R.id.textView1);
				view.setTag(hold);
			} else {
				hold = (ViewHolder) view.getTag();
			}

			hold.img.setImageBitmap(list.get(index).bp);
			hold.title.setText(list.get(index).title);

			return view;

		}

		public final class ViewHolder {
			public ImageView img;
			public TextView title;
		}

	}
	
	/**
	 * Builds an "update" command with the logged-in account and password plus the UID and nickname
	 * from the form, then uploads it through the cloud client.
	 */
	private void updateToCloud()
	{
		JSONObject Json_Obj = new JSONObject();
		try 
		{
			Json_Obj.put("cmd", "update");
			Json_Obj.put("usr", DatabaseManager.getLoginAccount());
			Json_Obj.put("pwd", DatabaseManager.getLoginPassword());
			Json_Obj.put("uid", edtUID.getText().toString());
			Json_Obj.put("name", edtNickName.getText().toString());
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		
		// A JSONException is only logged above, so the upload is still sent with whatever fields
		// were added before the failure.
		mDeviceOnCloudClient.upload("https://devicecloud.example/DeviceCloud/api.php", DatabaseManager.getLoginAccount(), DatabaseManager.getLoginPassword(), Json_Obj);
	}
}
