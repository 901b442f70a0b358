/*
 * Shows a one-button terms-of-use dialog through the Activity's managed-dialog API: showDialog
 * asks the activity for dialog ID 1, and its onCreateDialog should pass that ID to
 * isAgreementDialogID and alterOnCreateDialog.
 */
package jp.co.galvetia.appc.sdk.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 利用規約の同意ダイアログを表示するクラス
 * 表示はActivityのshowDialogを通し、ActivityのonCreateDialogからalterOnCreateDialogを呼んでもらう。
 */
public class AgreementDialogHelper {
	// 同意ダイアログのID
	private static final int AGREEMENT_DIALOG_ID = 1;

	private Activity activity;
	private DialogInterface.OnClickListener clickYes;

	public AgreementDialogHelper(Activity activity) {
		this.activity = activity;
	}

	public void setOnClickListenerByYes(DialogInterface.OnClickListener listener) {
		clickYes = listener;
	}

	public void showDialog() {
		activity.showDialog(AGREEMENT_DIALOG_ID);
	}

	public boolean isAgreementDialogID(int id) {
		return id == AGREEMENT_DIALOG_ID;
	}

	/**
	 * Builds a new dialog whose はい button runs the listener held at this moment, so
	 * setOnClickListenerByYes has to come before showDialog.
	 */
	public Dialog alterOnCreateDialog(int id) {
		return new AlertDialog.Builder(activity)
				.setTitle("利用規約")
				.setMessage("利用規約に同意しますか？")
				.setPositiveButton("はい", clickYes)
				.create();
	}
}
