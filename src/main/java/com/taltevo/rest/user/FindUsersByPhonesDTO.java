/*
 * Pairs one phone string with a byte result value and a UserDTO, all public fields with plain
 * accessors and no JSON toString of its own.
 */
package com.taltevo.rest.user;

public class FindUsersByPhonesDTO {
    
    public Byte result;
    
    public UserDTO userDTO;
    
    public String phone;

    public String getPhone() {return phone;}

    public Byte getResult() {return result;}

    public UserDTO getUserDTO() {return userDTO;}

    public void setPhone(String phone) {this.phone = phone;}

    public void setResult(Byte result) {this.result = result;}

    public void setUserDTO(UserDTO userDTO) {this.userDTO = userDTO;}

}
