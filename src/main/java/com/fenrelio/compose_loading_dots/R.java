package com.fenrelio.compose_loading_dots;

public final class R {

    private R() {
    }
}
