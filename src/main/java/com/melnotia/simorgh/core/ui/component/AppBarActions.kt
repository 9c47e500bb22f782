package com.melnotia.simorgh.core.ui.component

import com.melnotia.simorgh.core.data.enums.TopAppBarActions

/**
 * Other names of [TopAppBarActions], the actions [ApplicationTopAppBar] sends to its caller.
 */
typealias AppBarButton = TopAppBarActions

typealias ApplicationTopAppBarAction = TopAppBarActions
