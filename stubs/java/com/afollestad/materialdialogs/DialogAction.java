// Stand-in for material-dialogs 0.9.x (com.afollestad.material-dialogs:core; the served 0.9.6.0 is built on
// the old support library): the button a SingleButtonCallback is called for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
