/*
 * A plain Dialog that only fixes its theme to NewADDialogStyle.
 */
package com.jallenia.base.view

import android.app.Dialog
import android.content.Context
import com.monitorfy.video.R

class CustomDialog(context: Context) : Dialog(context, R.style.NewADDialogStyle)
