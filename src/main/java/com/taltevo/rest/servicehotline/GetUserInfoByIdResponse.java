/*
 * Returns a user's details found by id: account name, nick name, contractName and a list of phone
 * numbers. Fields are public and mirrored by getters and setters.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetUserInfoByIdResponse {

    public Long id;
    
    public String accountName;
    
    public String nickName;
    
    public String contractName;
    
    @ItemType(String.class)
    public List<String> phones;

	public String getAccountName() {
		return accountName;
	}

	public String getContractName() {
		return contractName;
	}

	public Long getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public List<String> getPhones() {
		return phones;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhones(List<String> phones) {
		this.phones = phones;
	}
    
    
    
	
}
