package ui

import android.view.View
import app.textutil.applyStatusBarPadding

// The status-bar padding under the name the contacts tab's binding calls
fun twentySystemPaddingTop(view: View) = view.applyStatusBarPadding()
