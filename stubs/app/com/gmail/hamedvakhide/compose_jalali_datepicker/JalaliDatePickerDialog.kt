/*
 * Stand-in for JalaliDatePickerDialog of the compose-jalali-datepicker library
 * (package com.gmail.hamedvakhide.compose_jalali_datepicker), which Maven Central does not serve.
 * A small working Compose dialog with the parameters this app passes: the user steps the year,
 * month and day, can jump to today, and confirms or cancels. Dates are ir.huri.jcal.JalaliCalendar.
 */
package com.gmail.hamedvakhide.compose_jalali_datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import ir.huri.jcal.JalaliCalendar

@Composable
fun JalaliDatePickerDialog(
    openDialog: MutableState<Boolean>,
    initialDate: JalaliCalendar = JalaliCalendar(),
    onSelectDay: (JalaliCalendar) -> Unit = {},
    onConfirm: (JalaliCalendar) -> Unit = {},
    backgroundColor: Color = Color.White,
    textColor: Color = Color.Black,
    todayBtnColor: Color = Color.Blue,
    dropDownColor: Color = Color.Blue,
    yearSelectorColor: Color = Color.Blue,
    selectedIconColor: Color = Color.Blue,
    nextPreviousBtnColor: Color = Color.Blue,
    cancelBtnColor: Color = Color.Blue,
    confirmBtnColor: Color = Color.Blue,
    fontFamily: FontFamily = FontFamily.Default,
) {
    var selected by remember {
        mutableStateOf(JalaliCalendar(initialDate.year, initialDate.month, initialDate.day))
    }

    // Moves to the given year and month, keeping the day within that month's length.
    fun select(year: Int, month: Int, day: Int) {
        val monthLength = JalaliCalendar(year, month, 1).monthLength
        selected = JalaliCalendar(year, month, minOf(day, monthLength))
        onSelectDay(selected)
    }

    Dialog(onDismissRequest = { openDialog.value = false }) {
        Column(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "${selected.dayOfWeekString} ${selected.day} ${selected.monthString} ${selected.year}",
                color = selectedIconColor,
                fontFamily = fontFamily,
                fontSize = 18.sp
            )
            // yearSelectorColor only tints the year text and dropDownColor (next row) only the
            // month name, since this stub has no year list, no month dropdown and no grid of days
            // to tap.
            StepRow(selected.year.toString(), yearSelectorColor, nextPreviousBtnColor, fontFamily,
                onPrevious = { select(selected.year - 1, selected.month, selected.day) },
                onNext = { select(selected.year + 1, selected.month, selected.day) })
            StepRow(selected.monthString, dropDownColor, nextPreviousBtnColor, fontFamily,
                onPrevious = {
                    if (selected.month == 1) select(selected.year - 1, 12, selected.day)
                    else select(selected.year, selected.month - 1, selected.day)
                },
                onNext = {
                    if (selected.month == 12) select(selected.year + 1, 1, selected.day)
                    else select(selected.year, selected.month + 1, selected.day)
                })
            StepRow(selected.day.toString(), textColor, nextPreviousBtnColor, fontFamily,
                onPrevious = { selected = selected.yesterday; onSelectDay(selected) },
                onNext = { selected = selected.tomorrow; onSelectDay(selected) })
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { selected = JalaliCalendar(); onSelectDay(selected) }) {
                    Text(text = "امروز", color = todayBtnColor, fontFamily = fontFamily)
                }
                Row {
                    TextButton(onClick = { openDialog.value = false }) {
                        Text(text = "انصراف", color = cancelBtnColor, fontFamily = fontFamily)
                    }
                    TextButton(onClick = {
                        onConfirm(selected)
                        openDialog.value = false
                    }) {
                        Text(text = "تایید", color = confirmBtnColor, fontFamily = fontFamily)
                    }
                }
            }
        }
    }
}

@Composable
private fun StepRow(
    value: String,
    valueColor: Color,
    buttonColor: Color,
    fontFamily: FontFamily,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onPrevious) { Text(text = "<", color = buttonColor, fontFamily = fontFamily) }
        Text(text = value, color = valueColor, fontFamily = fontFamily, fontSize = 16.sp)
        TextButton(onClick = onNext) { Text(text = ">", color = buttonColor, fontFamily = fontFamily) }
    }
}
