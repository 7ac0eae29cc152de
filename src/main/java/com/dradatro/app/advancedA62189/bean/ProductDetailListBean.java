/*
 * Bundles one ProductDetailBean with the list of its banner images. Both references stay null
 * until set, and the setters keep the objects passed in without copying.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailListBean extends BaseEntity implements Serializable {
	
	  private ProductDetailBean bean; 
	  public ProductDetailBean getBean() { return bean; }
      public void setBean(ProductDetailBean bean) { this.bean = bean; }
	  private List<ProductDeailBannerBean> list;
	  public List<ProductDeailBannerBean> getList() { return list; }
	  public void setList(List<ProductDeailBannerBean> list) { this.list = list; }
}
