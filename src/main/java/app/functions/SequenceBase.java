/*
 * Abstract subclass of AppTheme that declares no members.
 */
package app.functions;

import app.theme.AppTheme;

public abstract class SequenceBase extends AppTheme {
}
