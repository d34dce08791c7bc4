/*
 * Has no accessors and no toString, only public fields, so callers set and read them directly.
 * ItemType on payMethod repeats the list element class, which erased generics lose at run time.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

/**
 * Pre-order of a promotion. It is handed to the pay screen as JSON, which reads the commit fields
 * and pay methods the same way as com.taltevo.rest.order.PreOrderDTO.
 */
public class PreOrderDTO {
    public String orderCommitUrl;
    public String orderCommitToken;
    public String orderCommitNonce;
    public Long orderCommitTimestamp;
    @ItemType(PayMethodDTO.class)
    public List<PayMethodDTO> payMethod;
}
