<!doctype html>
<html>
<head>
    <meta name="layout" content="main"/>
    <title>${product.title}</title>
</head>
<body>
<div class="ui container">
    <h1 class="ui header">${product.title}</h1>
    <p>${product.price}</p>
    <p>${product.kind.name}</p>
    <g:each in="${product.options}" var="option"><div class="ui label">${option.name}</div></g:each>
    <g:if test="${product.image}"><img class="ui image" src="data:image;base64,${product.image.encodeBase64()}"/></g:if>
</div>
</body>
</html>
