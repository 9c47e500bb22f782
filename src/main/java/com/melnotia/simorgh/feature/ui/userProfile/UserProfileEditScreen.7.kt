package com.melnotia.simorgh.feature.ui.userProfile
