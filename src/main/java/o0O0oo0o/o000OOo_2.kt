package o0O0oo0o

/** material3's `HorizontalDivider` ([app.ui.dialog.o000OOo_2]) under this obfuscated name too. */
typealias o000OOo_2 = app.ui.dialog.o000OOo_2
