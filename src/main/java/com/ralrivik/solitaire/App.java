/*
 * Application class; all of its behaviour is inherited from BaseApp unchanged.
 */
package com.ralrivik.solitaire;

import com.ralrivik.solitaire.base.BaseApp;

public class App extends BaseApp {
}
