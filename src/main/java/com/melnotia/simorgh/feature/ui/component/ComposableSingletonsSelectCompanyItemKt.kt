/*
 * Holds fixed composable lambdas that each render a SelectCompanyItem from hard-coded sample
 * values, with a selection callback that ignores both of its arguments. The item can therefore be
 * drawn without a real company list or any selection handling.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem

internal object `ComposableSingletons$SelectCompanyItemKt` {
  /**
   * The company's second constructor argument and currentCompanyId are the same string.
   */
  internal val `lambda$856259250`: @Composable() () -> Unit = {
    SelectCompanyItem(
        company = AllCompaniesValueItem(
            "شرکت نمونه",
            "2430464f-65dc-4c56-a746-530d5a1d837a",
            "",
            "",
            true
        ),
        currentCompanyId = "2430464f-65dc-4c56-a746-530d5a1d837a",
        onCompanySelected = { _, _ -> },
    )
  }

  /**
   * This call matches the lambda above, and the two differ only in name.
   */
  internal val `lambda$1916532618`: @Composable() () -> Unit = {
    SelectCompanyItem(
        company = AllCompaniesValueItem(
            "شرکت نمونه",
            "2430464f-65dc-4c56-a746-530d5a1d837a",
            "",
            "",
            true
        ),
        currentCompanyId = "2430464f-65dc-4c56-a746-530d5a1d837a",
        onCompanySelected = { _, _ -> },
    )
  }
}
