/*
 * Wraps a Login payload in AbstractVO; toString prints the payload, or the inherited text when the
 * payload is null.
 */
package net.velrotia.supplier.model.VO;

import net.velrotia.supplier.bean.Login;

public class LoginVO extends AbstractVO<Login> {
	@Override
	public String toString() {
		return getData() == null ? super.toString() : getData().toString();
	}
}
