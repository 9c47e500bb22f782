package com.melnotia.simorgh.core.data.enums

/*
 * this is Application Top AppBar internal actions
 * do not use it as Business Logic Action model
 * */
interface TopAppBarActions {
    /**
     * The interface is not sealed, so a when over these actions needs an else branch.
     */
    data object RefreshScreen   : TopAppBarActions
    data object NavigateUp      : TopAppBarActions
    data object VersionInfo     : TopAppBarActions
    data object LogOut          : TopAppBarActions
    data object SearchClear     : TopAppBarActions
    data object HelpLink        : TopAppBarActions
    data object GoToSupport     : TopAppBarActions
    /**
     * The system dark state is carried in the action, so the handler does not read it.
     */
    data class  ChangeTheme     (val isSystemInDarkTheme: Boolean) : TopAppBarActions
    data class  Search          (val input: String) : TopAppBarActions
}
