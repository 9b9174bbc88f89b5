// A list row's click and long-press (foundation's combinedClickable, whose JVM name Java can't call).
@file:JvmName("RowClicks")

package unnamed.settingspages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
fun clickAndLongPress(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
    modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
