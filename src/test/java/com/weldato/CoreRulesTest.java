/*
 * Checks pure rules of the entities and of the shared CSingleton holder, with JSON parsed by Gson
 * and no Android screens involved. The rules covered are splitting categories by parent, finding
 * an owner by id, choosing a featured image and its address, formatting price and age, and
 * deriving an activity's date from its price type. Each test that reads CSingleton first replaces
 * the list it reads, so its result does not rest on what another test stored there.
 */
package com.weldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldato.entities.Activity;
import com.weldato.entities.ActivityOwner;
import com.weldato.entities.Category;
import com.weldato.entities.Date;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.singleton.CSingleton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

// Rules the entities and CSingleton compute.
public class CoreRulesTest {

    /**
     * Gson parses leniently, which is why the tests can use unquoted keys and single-quoted
     * strings; generic list types come from a TypeToken so elements parse into the right class.
     */
    private static <T> T json(String text, java.lang.reflect.Type type) {
        return new Gson().fromJson(text, type);
    }

    private static Activity activity(String text) {
        return new Gson().fromJson(text, Activity.class);
    }

    /**
     * Keeps each category's id in list order, so a result prints as a list such as [1, 5].
     */
    private static List<Integer> ids(List<Category> categories) {
        List<Integer> ids = new ArrayList<>();
        for (Category c : categories) ids.add(c.id);
        return ids;
    }

    @Test
    public void categoriesSplitIntoParentsAndChildren() {
        // Category 4 omits parent_category, and the expected [1, 5] shows it is listed neither as
        // a parent nor as a child of 1.
        CSingleton.getInstance().setmCategoryList(json("[{id:1,parent_category:0},{id:2,parent_category:1},"
                + "{id:3,parent_category:1},{id:4},{id:5,parent_category:0}]", new TypeToken<List<Category>>(){}.getType()));
        assertEquals("[1, 5]", ids(CSingleton.getInstance().getParentCategoryList()).toString());
        assertEquals("[2, 3]", ids(CSingleton.getInstance().getChildCategoryList(1)).toString());
        // Category 5 is a parent with no children, so its child list is empty rather than null.
        assertEquals(0, CSingleton.getInstance().getChildCategoryList(5).size());
    }

    @Test
    public void ownerIsFoundById() {
        List<ActivityOwner> owners = json("[{id:7,name:'A'},{id:300,name:'B'}]", new TypeToken<List<ActivityOwner>>(){}.getType());
        CSingleton.getInstance().setmActivityOwnerList(owners);
        // assertSame requires the very object held in the stored list; id 8 matches no owner, so
        // null comes back.
        assertSame(owners.get(1), CSingleton.getInstance().getActivityOwnerById(300));
        assertNull(CSingleton.getInstance().getActivityOwnerById(8));
    }

    @Test
    public void featuredImageAndImageAddress() {
        // The image flagged featured:1 wins although it comes second, and the address is
        // ApiUtils.BASE_URL, a slash and img_url.
        Activity a = activity("{images:[{img_url:'a.jpg',featured:0},{img_url:'b.jpg',featured:1}]}");
        assertEquals("b.jpg", a.getFeaturedImage().img_url);
        assertEquals(ApiUtils.BASE_URL + "/b.jpg", a.getImageUrl());
        // With no image flagged, the first one is used; with an empty list there is no featured
        // image and the address is an empty string.
        assertEquals("a.jpg", activity("{images:[{img_url:'a.jpg'},{img_url:'c.jpg'}]}").getFeaturedImage().img_url);
        Activity none = activity("{images:[]}");
        assertNull(none.getFeaturedImage());
        assertEquals("", none.getImageUrl());
    }

    @Test
    public void priceAndAgeText() {
        // A whole price drops its .0 (25.0 gives "25") while 25.5 keeps its decimal; the age text
        // joins age1 and age2 with " - ".
        assertEquals("25", activity("{price:25.0}").getPrice());
        assertEquals("25.5", activity("{price:25.5}").getPrice());
        assertEquals("3 - 6 Yaş", activity("{age1:3,age2:6}").getAgeRangeText());
    }

    @Test
    public void activityDateIsMonthlyForPriceType2() {
        // For price type 2 the date moves to the first of its month (15 March becomes 1 March, and
        // GregorianCalendar counts months from 0, so 2 is March), while type 0 keeps the day
        // itself.
        Date date = new Gson().fromJson("{activity_date:'2019-03-15'}", Date.class);
        assertEquals(new GregorianCalendar(2019, 2, 1).getTime(), date.getActivityDate(2));
        assertEquals(new GregorianCalendar(2019, 2, 15).getTime(), date.getActivityDate(0));
    }
}
