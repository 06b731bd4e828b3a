package seldaza.seldaza.models;

/**
 * The signed-in user's profile as stored in the profile table. The password is stored as
 * confirmed, so the confirm password is the same value.
 */
public class Profile_Model {
    String user_id, newname, mobile, email, password, country_code;

    public Profile_Model(String user_id, String newname, String mobile, String email, String password, String country_code) {
        this.user_id = user_id;
        this.newname = newname;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.country_code = country_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getnewname() {
        return newname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return password;
    }

    public String getCountry_code() {
        return country_code;
    }
}
