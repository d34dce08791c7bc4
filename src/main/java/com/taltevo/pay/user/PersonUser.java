/*
 * Profile of a personal user: name, contact details, address, bank card, identity card number,
 * picture references and two verification flags, with a Long state code. Each field is public,
 * with a getter and setter that store and return the value unchanged; MemberInfoCommandResponse
 * nests one in its personUser field.
 */
package com.taltevo.pay.user;

public class PersonUser {

	/**
	 * The picture fields are plain Strings, and this class does not load or check what they point
	 * to.
	 */
	public String accountLicencePic;

	public String addr;

	public String bankCardName;

	/**
	 * Card and identity numbers are Strings, so leading zeros are kept and no digit check is made
	 * here.
	 */
	public String bankCardNum;

	public String businessLicencePic;

	public String email;

	public String identityCardFrontPic;

	public String identityCardNo;

	public String identityCardOppositePic;

	/**
	 * isIdentityChecked and isPhoneChecked are Boolean, not boolean, so each has three states:
	 * true, false, and null for not known. Test them with Boolean.TRUE.equals to avoid unboxing a
	 * null.
	 */
	public Boolean isIdentityChecked;

	public Boolean isPhoneChecked;

	public String name;

	public String phone;

	public Long userState;

	public String getAccountLicencePic() {
		return accountLicencePic;
	}

	public String getAddr() {
		return addr;
	}

	public String getBankCardName() {
		return bankCardName;
	}

	public String getBankCardNum() {
		return bankCardNum;
	}

	public String getBusinessLicencePic() {
		return businessLicencePic;
	}

	public String getEmail() {
		return email;
	}

	public String getIdentityCardFrontPic() {
		return identityCardFrontPic;
	}

	public String getIdentityCardNo() {
		return identityCardNo;
	}

	public String getIdentityCardOppositePic() {
		return identityCardOppositePic;
	}

	/**
	 * Under JavaBeans naming, this getter exposes a property named isIdentityChecked, which
	 * matches the field and its setter.
	 */
	public Boolean getIsIdentityChecked() {
		return isIdentityChecked;
	}

	public Boolean getIsPhoneChecked() {
		return isPhoneChecked;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public Long getUserState() {
		return userState;
	}

	public void setAccountLicencePic(String accountLicencePic) {
		this.accountLicencePic = accountLicencePic;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setBankCardName(String bankCardName) {
		this.bankCardName = bankCardName;
	}

	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}

	public void setBusinessLicencePic(String businessLicencePic) {
		this.businessLicencePic = businessLicencePic;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIdentityCardFrontPic(String identityCardFrontPic) {
		this.identityCardFrontPic = identityCardFrontPic;
	}

	public void setIdentityCardNo(String identityCardNo) {
		this.identityCardNo = identityCardNo;
	}

	public void setIdentityCardOppositePic(String identityCardOppositePic) {
		this.identityCardOppositePic = identityCardOppositePic;
	}

	public void setIsIdentityChecked(Boolean isIdentityChecked) {
		this.isIdentityChecked = isIdentityChecked;
	}

	public void setIsPhoneChecked(Boolean isPhoneChecked) {
		this.isPhoneChecked = isPhoneChecked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserState(Long userState) {
		this.userState = userState;
	}

}
