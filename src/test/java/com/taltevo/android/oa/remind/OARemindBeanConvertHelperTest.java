/*
 * Plain unit checks of OARemindBeanConvertHelper, with no Robolectric runner. One remind DTO and
 * one category DTO are filled in and converted, and each copied field is compared on the resulting
 * bean. The remind test also passes a null element and a null list, which fixes how the helper
 * treats missing input.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.rest.remind.RemindCategoryDTO;
import com.taltevo.rest.remind.RemindDTO;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Reminds and categories from the server become the beans the lists show.
 */
public class OARemindBeanConvertHelperTest {

    @Test
    public void copiesRemindsAndSkipsNulls() {
        RemindDTO dto = new RemindDTO();
        dto.setId(7L);
        dto.setPlanDescription("周会");
        dto.setPlanDate(1000L);
        dto.setStatus((byte) 1);
        dto.setTrackRemindId(3L);

        // The list holds the filled DTO and a null. The null element gets no bean, so the result
        // has one entry instead of two.
        List<OARemindBean> beans = OARemindBeanConvertHelper.transRemindDTOList2BeanList(Arrays.asList(dto, null));

        assertEquals(1, beans.size());
        assertEquals(Long.valueOf(7L), beans.get(0).getId());
        assertEquals("周会", beans.get(0).getPlanDescription());
        assertEquals(Long.valueOf(1000L), beans.get(0).getPlanDate());
        assertEquals(Byte.valueOf((byte) 1), beans.get(0).getStatus());
        assertEquals(Long.valueOf(3L), beans.get(0).getTrackRemindId());
        // A null list gives an empty list rather than null, so callers can iterate the result
        // without a check.
        assertTrue(OARemindBeanConvertHelper.transRemindDTOList2BeanList(null).isEmpty());
    }

    @Test
    public void copiesCategories() {
        RemindCategoryDTO dto = new RemindCategoryDTO();
        dto.setId(2L);
        dto.setName("工作");
        dto.setColour("#FF1F7CE8");

        // Only id, name and colour are set; the test expects the name and the eight-digit colour
        // string to be kept unchanged.
        List<OARemindCategoryBean> beans = OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(Arrays.asList(dto));

        assertEquals(1, beans.size());
        assertEquals("工作", beans.get(0).getName());
        assertEquals("#FF1F7CE8", beans.get(0).getColour());
    }
}
