/*
 * Draws one company as a tappable card in a list where a single company is chosen. The parent
 * supplies the chosen company's id, and the item compares it with its own id to decide on two
 * things: the highlighted border and the check icon. A tap hands the item's id and name back
 * through selectCompany, so the parent owns the selection and recomposes each card with the new
 * id. The two previews render an empty Scaffold under SimorghTheme, one light and one dark.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.core.R

/**
 * Selection is plain string equality on ids, so two items with the same id would both appear
 * selected.
 */
@Composable
fun SelectCompanyItem(
    item: AllCompaniesValueItem,
    selectedCompanyID: String,
    selectCompany: (companyID: String, companyName: String) -> Unit
) {

    // The container color stays the same whether or not the item is selected; only the border and
    // the icon show the selection.
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
    )


    val elevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp,
    )


    val roundShape = RoundedCornerShape(8.dp)


    //Border
    val border = if (selectedCompanyID == item.id) {
        // A null border below makes Card draw no stroke, so unselected cards show only their
        // elevation.
        BorderStroke(width = 2.dp, color = MaterialTheme.colorScheme.primary)
    } else {
        null
    }

    // Padding comes before clickable in the chain, so the 8 dp top and 10 dp bottom gaps are not
    // part of the tap area.
    Card(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 10.dp)
            .clickable {
                // The callback takes a non-null name, so the name goes through nullCheck() just as
                // the label below displays it.
                selectCompany(item.id, item.name.nullCheck())
            }, shape = roundShape, colors = colors, elevation = elevation, border = border
    ) {

        Column(modifier = Modifier.padding(20.dp)) {

            // SpaceBetween keeps the name at the start and the check icon at the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                labelW700MelnoTia(
                    text = item.name.nullCheck(),
                    fontSize = 14.sp,
                    fontFamily = FontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurface,
                )


                // This uses the same comparison as the border, which keeps the icon and the border
                // in step.
                if (selectedCompanyID == item.id)
                    Icon(
                        painter = painterResource(id = R.drawable.outline_check_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                MaterialTheme.colorScheme.inversePrimary, CircleShape
                            ),
                        tint = Color.White
                    )


            }
        }
    }
}

@Preview(showBackground = true, name = "تم روشن")
@Composable
fun SelectCompanyItemPreviewLight(modifier: Modifier = Modifier) {
    // Renders an empty Scaffold in SimorghTheme's default theme.
    SimorghTheme {

        Scaffold {
        }

    }

}

@Preview(showBackground = true, name = "تم تاریک")
@Composable
fun SelectCompanyItemPreviewDark(modifier: Modifier = Modifier) {
    // Passing darkTheme = true gives the dark variant of the same empty Scaffold.
    SimorghTheme(
        darkTheme = true,
    ) {

        Scaffold {
        }

    }

}
