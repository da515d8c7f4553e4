package com.fenritro.utils.monetization;

/** Told when a shown full-screen ad has been closed. */
public interface ADOnDismissListener {
    void onDissmiss();
}
