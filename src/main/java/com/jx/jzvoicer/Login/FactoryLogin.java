/*
 * Maps "Phone" or "Email" to its ILogin implementation; any other name gives null.
 */
package com.jx.jzvoicer.Login;

public class FactoryLogin {
    public static ILogin createApi(String method){
        ILogin iLogin = null;
        if(method.equals("Phone")){
            iLogin = new ImplPhone();
        }else if(method.equals("Email")){
            iLogin = new ImplEmail();
        }
        return iLogin;
    }
}
