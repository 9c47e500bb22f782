package com.melnotia.simorgh.core.network.retrofit.retrofitUploadCount
