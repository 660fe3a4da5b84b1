/*
 * Single-method callback for a login, carrying a boolean auto flag.
 */
package com.ralrivik.solitaire.listener;

public interface ILoginListener {
    void login(boolean auto);
}
