package jp.co.obraria.app.android.lib.commons.dialog;

import android.content.Context;
import android.util.Log;

/**
 * User agreement dialog.
 * 
 */
@Deprecated
public class BaseAgreementDialog  {

/**
 * 廃止済み。エラーログを出力するのみ。
 * 
 * @param context		コンテキスト
 * @param themeRes		ダイアログの色味設定
 * @param title			タイトル
 * @param message		本文
 * @param agreeLabel	同意する
 * @param declineLabel	同意しない
 * @param cancelLabel	キャンセル
 */
@Deprecated
public BaseAgreementDialog(Context context, int themeRes, String title, String message, String agreeLabel, String declineLabel, String cancelLabel) {
    // No dialog is built; all arguments, including themeRes, are ignored.
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog.BaseAgreementDialog)");
}

/**
 * 廃止済み。エラーログを出力するのみ。
 */
@Deprecated
public static void showAgreement() {
    // Static, so it needs no instance and shows nothing.
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog.showAgreement)");
}

/**
 * 廃止済み。エラーログを出力するのみ。
 */
@Deprecated
protected void handleAgree() {
    // Nothing in this class calls the handlers, so subclass overrides of them receive no calls
    // from here.
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog.handleAgree)");
}

/**
 * 廃止済み。エラーログを出力するのみ。
 */
@Deprecated
protected void handleCancel() {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog.handleCancel)");
}

/**
 * 廃止済み。エラーログを出力するのみ。
 */
@Deprecated
protected void handleDecline() {
    Log.e("ERROR", "ThisMethodIsVoidjp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog.handleDecline)");
}

/**
 * 廃止済み。エラーログを出力して false を返す。
 */
@Deprecated
public boolean isAgreed() {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog.isAgreed)");
    // Always false, so callers gating on agreement treat the user as not having agreed.
    return false;
}

}
