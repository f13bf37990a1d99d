/*
 * Holds int codes for login account kinds; LoginObservable switches on them to choose a LoginType.
 */
package app.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginAccountTypes {

    int accountWx = 1;
    int accountQq = 2;
    int accountType3 = 3;
    int accountWeibo = 4;
    int accountMobile = 5;
    int accountType6 = 6;
    int accountType7 = 7;
    int accountType8 = 8;

}
